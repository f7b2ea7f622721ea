package app.vpn.core;

import java.util.Comparator;

/**
 * Orders VpnException instances by ErrorRanker.rank; other element types fail the cast.
 */
public final class ScoreComparator implements Comparator {
    public final ErrorRanker scorer;

    public ScoreComparator(ErrorRanker ranker) {
        this.scorer = ranker;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        // highest rank first
        return this.scorer.rank((VpnException) obj2) - this.scorer.rank((VpnException) obj);
    }
}
