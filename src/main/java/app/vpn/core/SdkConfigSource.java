/*
 * Holds only the key-value storage it is given.
 */
package app.vpn.core;

public class SdkConfigSource {
    public final KeyValueStorage storage;

    public SdkConfigSource(KeyValueStorage storage) {
        this.storage = storage;
    }
}
