/*
 * Pairs a key-value storage with a Gson instance; both are fixed at construction.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class SettingsStore {
    public final KeyValueStorage prefs;
    public final Gson parser;

    public SettingsStore(KeyValueStorage prefs, Gson parser) {
        this.prefs = prefs;
        this.parser = parser;
    }
}
