package rx.core.internal.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

import org.junit.Test;

public class ObjectHashSetTest {

    private static Set<Object> contents(ObjectHashSet<?> set) {
        Set<Object> out = new HashSet<>(Arrays.asList(set.keys));
        out.remove(null);
        return out;
    }

    @Test
    public void addRejectsDuplicatesAndGrowsPastThreshold() {
        ObjectHashSet<Object> set = new ObjectHashSet<>();
        for (int i = 0; i < 40; i++) {
            assertTrue(set.add(i));
        }
        assertFalse(set.add(7));
        assertEquals(40, set.size);
        assertEquals(40, contents(set).size());
        assertTrue(set.keys.length >= 64);
        assertEquals(set.keys.length - 1, set.mask);
    }

    @Test
    public void removeAtKeepsCollidingKeysReachable() {
        ObjectHashSet<Object> set = new ObjectHashSet<>();
        // keys whose home slot is the same: their probe chain must survive a removal
        int home = ObjectHashSet.hash(Integer.valueOf(1).hashCode()) & set.mask;
        Object[] colliding = new Object[3];
        int found = 0;
        for (int k = 1; found < 3; k++) {
            if ((ObjectHashSet.hash(Integer.valueOf(k).hashCode()) & set.mask) == home) {
                colliding[found++] = k;
                set.add(k);
            }
        }
        int slot = -1;
        for (int i = 0; i < set.keys.length; i++) {
            if (Objects.equals(set.keys[i], colliding[0])) {
                slot = i;
            }
        }
        assertTrue(set.removeAt(slot, set.keys, set.mask));
        assertEquals(2, set.size);
        assertEquals(new HashSet<>(Arrays.asList(colliding[1], colliding[2])), contents(set));
        // the next colliding key moved into the home slot, so a lookup from there finds it
        assertEquals(colliding[1], set.keys[home]);
        assertNull(set.keys[(home + 2) & set.mask]);
    }
}
