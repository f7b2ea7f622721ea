package app.vpn.core;

/**
 * Gives the partner API token kept in the storage.
 */
public class TokenProvider extends PrefsTokenStore implements Tracker {
    public TokenProvider(KeyValueStorage storage) {
        super(storage, "");
    }
}
