package app.ads.mediation;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The settings of the ad plugins, by domain (a plugin's package name) and key. A domain may be
 * locked with a config key: the first set that passes a key locks it, and from then on only sets
 * that pass the same key change it. A null value removes the setting.
 */
public final class ConfigStore {

    private static final Map<String, Entry> entries = new ConcurrentHashMap<>();
    private static final Map<String, String> domainKeys = new ConcurrentHashMap<>();

    private ConfigStore() {
    }

    public static final class Entry {
        public final String namespace;
        public final String key;
        public final Object value;

        public Entry(String namespace, String key, Object value) {
            this.namespace = namespace;
            this.key = key;
            this.value = value;
        }
    }

    public static synchronized boolean set(Object value, String domain, String key, String configKey) {
        if (domain == null || key == null) {
            return false;
        }
        String lock = domainKeys.get(domain);
        if (lock != null && !lock.equals(configKey)) {
            return false;
        }
        if (lock == null && configKey != null) {
            domainKeys.put(domain, configKey);
        }
        if (value == null) {
            entries.remove(domain + "/" + key);
        } else {
            entries.put(domain + "/" + key, new Entry(domain, key, value));
        }
        return true;
    }

    public static String getDomainKey(String domain) {
        return domainKeys.get(domain);
    }

    /** The setting when it is of the type, else defaultValue. */
    public static <T> T get(String domain, String key, Class<T> type, T defaultValue) {
        Entry entry = entries.get(domain + "/" + key);
        return entry != null && type.isInstance(entry.value) ? type.cast(entry.value) : defaultValue;
    }

    public static String get(String domain, String key, String defaultValue) {
        return getString(domain, key, defaultValue);
    }

    public static String getString(String domain, String key, String defaultValue) {
        return get(domain, key, String.class, defaultValue);
    }

    public static boolean getBoolean(String domain, String key, boolean defaultValue) {
        return get(domain, key, Boolean.class, defaultValue);
    }
}
