/*
 * Reads the access token from key-value storage under a fixed key. A non-empty suffix gives a
 * separate key.
 */
package app.vpn.core;

import android.text.TextUtils;

/**
 * Keeps the partner API access token in the SDK's storage.
 */
public class PrefsTokenStore implements TokenStore {
    public final KeyValueStorage prefs;
    public final String keySuffix;

    public PrefsTokenStore(KeyValueStorage prefs, String keySuffix) {
        this.prefs = prefs;
        this.keySuffix = keySuffix;
    }

    public String getToken() {
        // With suffix "x" the key is the fixed name, a dot, then "x". A null or empty suffix keeps
        // the bare name.
        String key = TextUtils.isEmpty(keySuffix) ? "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN"
                : String.format("%s.%s", "com.anchorfree.hydrasdk.KEY_ACCESS_TOKEN", keySuffix);
        // A missing entry yields "" rather than null.
        return prefs.getString(key, "");
    }
}
