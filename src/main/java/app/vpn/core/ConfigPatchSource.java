/*
 * Pairs a KeyValueStorage with a Gson parser, both fixed once at construction.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class ConfigPatchSource {
    public final KeyValueStorage storage;
    public final Gson parser;

    public ConfigPatchSource(KeyValueStorage storage, Gson parser) {
        this.storage = storage;
        this.parser = parser;
    }
}
