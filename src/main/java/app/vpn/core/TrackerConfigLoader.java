/*
 * Loads the tracker configuration by reading the JSON stored under the key
 * com.anchorfree.sdk.tracker.config from the owner's storage. The owner's serializer then turns it
 * into a TrackerConfig.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

import com.google.gson.internal.Primitives;

public final class TrackerConfigLoader implements Callable {
    public final ConfigOwner owner;

    @Override
    public final Object call() {
        ConfigOwner owner = this.owner;
        String json = owner.storage.load("com.anchorfree.sdk.tracker.config");
        Object config = owner.serializer.fromJson(json, TrackerConfig.class);
        // For a non-primitive class, Primitives.wrap returns the class itself, so this is a
        // checked cast to TrackerConfig.
        return (TrackerConfig) Primitives.wrap(TrackerConfig.class).cast(config);
    }

    public TrackerConfigLoader(ConfigOwner owner) {
        this.owner = owner;
    }
}
