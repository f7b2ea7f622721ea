/*
 * Orders EntryRanker.Entry objects, calling the ranker's score on both entries at every
 * comparison.
 */
package app.vpn.core;

import java.util.Comparator;

public final class EntryComparator implements Comparator {
    public final EntryRanker ranker;

    public EntryComparator(EntryRanker ranker) {
        this.ranker = ranker;
    }

    // Higher score first, then larger primary key, then smaller secondary key.
    @Override
    public final int compare(Object obj, Object obj2) {
        EntryRanker ranker = this.ranker;
        EntryRanker.Entry entry = (EntryRanker.Entry) obj;
        EntryRanker.Entry other = (EntryRanker.Entry) obj2;
        // Subtracting the entry's score from the other's makes higher scores sort first: scores 5
        // and 3 give -2, so the entry scored 5 comes first.
        int result = ranker.score(other) - ranker.score(entry);
        if (result == 0) {
            long primary = entry.primaryKey;
            long otherPrimary = other.primaryKey;
            // With equal scores, primary keys 7 versus 9 return 1, while 9 versus 7 skips this
            // block and falls through to -1.
            if (primary <= otherPrimary) {
                if (otherPrimary > primary) {
                    return 1;
                }
                long secondary = entry.secondaryKey;
                long otherSecondary = other.secondaryKey;
                // With equal primary keys, secondary keys 4 versus 2 return 1, 2 versus 4 fall
                // through to -1, and equal keys return 0.
                if (secondary >= otherSecondary) {
                    if (otherSecondary >= secondary) {
                        return 0;
                    }
                    return 1;
                }
            }
            result = -1;
        }
        return result;
    }
}
