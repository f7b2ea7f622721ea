/*
 * score returns an entry's own score field, which is 0 unless set.
 */
package app.vpn.core;

/**
 * Ranks entries by their score.
 */
public class EntryRanker {
    public int score(Entry entry) {
        return entry.score;
    }

    public static class Entry {
        public int score;
        public long primaryKey;
        public long secondaryKey;
    }
}
