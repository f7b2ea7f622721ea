/*
 * Comparator over Integer codes that maps 186 to the key 101 and every other code to 100, then
 * compares the keys in reverse.
 */
package app.vpn.core;

import java.util.Comparator;
import java.util.Objects;

public final class CodeOrderComparator implements Comparator {
    public final CodeRanker settings;

    public CodeOrderComparator(CodeRanker ranker) {
        this.settings = ranker;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        CodeRanker ranker = this.settings;
        Objects.requireNonNull(ranker);
        // code 186 sorts ahead of all other codes
        return Integer.compare(((Integer) obj2).intValue() == 186 ? 101 : 100, ((Integer) obj).intValue() == 186 ? 101 : 100);
    }
}
