/*
 * Keys are scoped by carrier through prefKey, so a different carrier reads and writes a separate
 * set of entries.
 */
package app.vpn.core;

import com.google.gson.Gson;

/**
 * Stores credentials in the SDK's storage, under keys of the configured carrier.
 */
public class PrefsCredentialsStore implements CredentialsStore {
    public static final Logger LOGGER = new Logger("PrefsCredentialsStore");

    public final KeyValueStorage prefs;
    public final Gson serializer;
    public final PartnerApi api;
    /**
     * The requested country is empty until set, and the field is volatile so writes show on other
     * threads.
     */
    public volatile String reqCountry = "";

    public PrefsCredentialsStore(KeyValueStorage prefs, Gson serializer, PartnerApi api) {
        this.prefs = prefs;
        this.serializer = serializer;
        this.api = api;
    }

    public String prefKey(String key) {
        // For example, key "creds" with carrier "abc" gives "creds:abc". With no carrier stored,
        // carrierId is empty and the key becomes "creds:".
        return key + ":" + api.carrierId();
    }
}
