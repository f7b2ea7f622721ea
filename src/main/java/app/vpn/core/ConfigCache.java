/*
 * Groups a ScopedStorage, a ConfigParser and a client id, all fixed at construction.
 */
package app.vpn.core;

public class ConfigCache {
    public final ScopedStorage storage;
    public final ConfigParser parser;
    public final String clientId;

    public ConfigCache(ScopedStorage storage, ConfigParser parser, String clientId) {
        this.storage = storage;
        this.parser = parser;
        this.clientId = clientId;
    }
}
