/*
 * Holds the KeyValueStorage passed in, fixed at construction.
 */
package app.vpn.core;

public class TransportPreferences {
    public final KeyValueStorage storage;

    public TransportPreferences(KeyValueStorage storage) {
        this.storage = storage;
    }
}
