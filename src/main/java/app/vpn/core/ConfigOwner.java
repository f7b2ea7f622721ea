/*
 * Pairs a FileStorage with a Gson serializer, both fixed once at construction.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class ConfigOwner {
    public final FileStorage storage;
    public final Gson serializer;

    public ConfigOwner(FileStorage storage, Gson serializer) {
        this.storage = storage;
        this.serializer = serializer;
    }
}
