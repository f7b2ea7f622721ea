/*
 * Readers pass a default that is returned when a key is missing, and getKeys lists keys by prefix.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Key-value settings of the SDK; edits are collected and written on apply.
 */
public interface KeyValueStorage {
    String getString(String key, String defaultValue);

    long getLong(String key, long defaultValue);

    Set<String> getKeys(String prefix);

    Editor edit();

    abstract class Editor {
        /**
         * Holds pending edits by key. A later put for the same key replaces the earlier value, and
         * apply decides how the values are written.
         */
        public final Map<String, Object> values = new HashMap<>();

        public Editor putString(String key, String value) {
            values.put(key, value);
            return this;
        }

        public Editor putLong(String key, long value) {
            values.put(key, value);
            return this;
        }

        public abstract void apply();
    }
}
