/*
 * Keeps one event config per name in a HashMap that starts empty, alongside the context and an
 * EventTracker.
 */
package app.vpn.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class EventDispatcher {
    public static final Logger LOGGER = new Logger("EventDispatcher");

    public final Context context;
    public final Map<String, EventConfig> configs = new HashMap<>();
    public final EventTracker tracker;

    public EventDispatcher(Context context, EventTracker tracker) {
        this.context = context;
        this.tracker = tracker;
    }
}
