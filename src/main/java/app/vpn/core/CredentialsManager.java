/*
 * Reads and clears the credentials, country and expiry kept in key-value storage. Each key is
 * first mapped through store.prefKey, so reads and writes use the same stored names.
 */
package app.vpn.core;

import com.google.gson.Gson;

import f.c.a.k_2;

import unified.vpn.sdk.PartnerApiCredentials;

/**
 * Reads back the credentials that PrefsCredentialsStore stored.
 */
public class CredentialsManager {
    public static final Logger log = new Logger("CredentialsManager");

    public final KeyValueStorage prefs;
    public final PrefsCredentialsStore store;
    public final Gson gson;

    public CredentialsManager(KeyValueStorage prefs, PrefsCredentialsStore store, Gson gson) {
        this.prefs = prefs;
        this.store = store;
        this.gson = gson;
    }

    public String resolveKey(String key) {
        return store.prefKey(key);
    }

    /**
     * Stored credentials may be used until they expire.
     */
    public boolean isEnabled() {
        // A missing expiry reads as 0, which is never in the future, so absent or cleared
        // credentials count as disabled. An expiry 60000 ms ahead returns true.
        return prefs.getLong(resolveKey("com.anchorfree.hydrasdk.credentials.EXP_DATE"), 0L) > System.currentTimeMillis();
    }

    public PartnerApiCredentials loadCredentials() {
        return gson.fromJson(prefs.getString(resolveKey("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), ""), PartnerApiCredentials.class);
    }

    public k_2 load() {
        return k_2.i(loadCredentials());
    }

    public void clearCredentials() {
        // Resets all three values in one edit. Setting the expiry to 0 makes isEnabled return
        // false straight after.
        prefs.edit().putString(resolveKey("com.anchorfree.hydrasdk.credentials.CREDENTIALS"), "")
                .putString(resolveKey("com.anchorfree.hydrasdk.credentials.REQ_COUNTRY"), "")
                .putLong(resolveKey("com.anchorfree.hydrasdk.credentials.EXP_DATE"), 0L).apply();
    }
}
