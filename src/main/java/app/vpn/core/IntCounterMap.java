/*
 * String-keyed integer counts, where getCount returns 0 for any key that has no entry.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Map;

public class IntCounterMap {
    public final Map<String, Integer> counts = new HashMap<>();

    public int getCount(String key) {
        Integer value = counts.get(key);
        return value == null ? 0 : value;
    }
}
