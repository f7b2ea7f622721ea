package app.vpn.core;

/**
 * A part of a key-value storage under its own key prefix.
 */
public class ScopedStorage {
    public final KeyValueStorage storage;
    public final String scope;

    public ScopedStorage(KeyValueStorage storage, String scope, StorageProvider provider) {
        this.storage = storage;
        this.scope = scope;
    }

    public String load(String key) {
        return storage.getString(scope + ":" + key, "");
    }
}
