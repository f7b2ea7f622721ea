/*
 * Pairs the key-value preferences with a Gson instance, with no behavior of its own.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class SdkStorage {
    public final KeyValueStorage preferences;
    public final Gson json;

    public SdkStorage(KeyValueStorage preferences, Gson json) {
        this.preferences = preferences;
        this.json = json;
    }
}
