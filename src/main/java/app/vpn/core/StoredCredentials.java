/*
 * Groups an SDK storage, a key, a key-value storage and an encrypted flag, all fixed at
 * construction; this class itself never reads the flag.
 */
package app.vpn.core;

public class StoredCredentials {
    public final SdkStorage storage;
    public final String key;
    public final KeyValueStorage valueStorage;
    public final boolean encrypted;

    public StoredCredentials(SdkStorage storage, String key, KeyValueStorage valueStorage, boolean encrypted) {
        this.storage = storage;
        this.key = key;
        this.valueStorage = valueStorage;
        this.encrypted = encrypted;
    }
}
