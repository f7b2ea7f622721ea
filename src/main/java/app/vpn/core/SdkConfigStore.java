/*
 * Pairs key-value preferences with a Gson instance, and has no methods.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class SdkConfigStore {
    public final KeyValueStorage prefs;
    public final Gson gson;

    public SdkConfigStore(KeyValueStorage prefs, Gson gson) {
        this.prefs = prefs;
        this.gson = gson;
    }
}
