/*
 * Keeps a set of non-null objects in one open-addressed array whose length is a power of two. A
 * key's slot is its mixed hash masked to the array, and on a collision the code probes forward one
 * slot at a time. add grows the array through rehash once size reaches three quarters of capacity.
 * removeAt clears a slot the caller has already located and pulls later entries of the same probe
 * run back; keys, mask and threshold change together only in rehash.
 */
package rx.core.internal.util;

public final class ObjectHashSet<T> {

    public int size;

    public int mask;

    public int threshold;

    public T[] keys;

    public ObjectHashSet() {
        int minCap = 15;
        // For minCap 15, numberOfLeadingZeros is 28, so cap is 1 << 4 = 16, giving mask 15 and
        // threshold 12.
        int cap = 1 << (32 - Integer.numberOfLeadingZeros(minCap));
        mask = cap - 1;
        threshold = (int) (cap * LOAD_FACTOR);

        keys = (T[]) new Object[cap];
    }

    public boolean add(T key) {
        T[] a = keys;
        int m = mask;

        // A null key throws here via hashCode; a duplicate found at the home slot or while probing
        // returns false and leaves size unchanged.
        int pos = hash(key.hashCode()) & m;
        T curr = a[pos];
        if (curr != null) {
            if (curr.equals(key)) {
                return false;
            }

            for (;;) {
                pos = (pos + 1) & m;
                curr = a[pos];
                if (curr == null) {
                    break;
                }
                if (curr.equals(key)) {
                    return false;
                }
            }
        }
        a[pos] = key;
        int s = ++size;

        if (s >= threshold) {
            rehash();
        }

        return true;
    }

    private void rehash() {
        T[] a = keys;
        int i = a.length;
        // Doubling keeps the length a power of two, e.g. 16 becomes 32 with mask 31 and threshold
        // 24.
        int newCap = i << 1;
        int m = newCap - 1;

        T[] b = (T[]) new Object[newCap];

        // Walks the old array backward, skipping empty slots, until size entries have been moved;
        // no equality checks are needed because the stored keys are already distinct.
        for (int j = size; j-- != 0;) {
            while (a[--i] == null) {
            }
            int pos = hash(a[i].hashCode()) & m;
            if (b[pos] != null) {
                for (;;) {
                    pos = (pos + 1) & m;
                    if (b[pos] == null) {
                        break;
                    }
                }
            }
            b[pos] = a[i];
        }

        mask = m;
        threshold = (int) (newCap * LOAD_FACTOR);
        keys = b;
    }

    public boolean removeAt(int p, T[] a, int m) {
        // The caller passes the index of a present key along with the current keys array and mask;
        // the method always returns true.
        --size;
        // shift following entries back to close the gap left by the removed slot
        for (;;) {
            int last = p;
            p = (p + 1) & m;
            T curr;
            for (;;) {
                curr = a[p];
                if (curr == null) {
                    a[last] = null;
                    return true;
                }
                int slot = hash(curr.hashCode()) & m;
                // The entry at p may fill the gap at last only if its home slot is not cyclically
                // inside (last, p]. E.g. with mask 15, after removing slot 3, an entry at 4 with
                // home 3 moves to 3, but an entry at 5 with home 5 stays.
                if (last <= p ? last >= slot || slot > p : last >= slot && slot > p) {
                    break;
                }
                p = (p + 1) & m;
            }
            a[last] = curr;
        }
    }

    public static int hash(int value) {
        // Folds the high half of the product into the low half, so masking with a small mask still
        // depends on the whole hash code.
        int h = value * -1640531527;
        return h ^ h >>> 16;
    }

    private static final float LOAD_FACTOR = 0.75F;
}
