/*
 * When task.k() is Boolean.TRUE, logs the event and hands it to the tracker's delegate as a Bundle
 * of string params under "default". A TrackCallback bound to the same tracker and event name goes
 * along with it.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Map;
import java.util.Set;

import f.c.a.i_2;
import f.c.a.k_2;

public final class TrackEventStep implements i_2 {
    public final EventTracker tracker;
    public final String eventName;
    public final Map params;

    @Override
    public final Object a(k_2 task) {
        // Any other value, including null or false, skips tracking, and the step returns null
        // either way.
        if (task.k() == Boolean.TRUE) {
            EventTracker.LOGGER.debug(null, "Track: event: %s, params: %s", eventName, params.toString());
            TrackerDelegate delegate = tracker.delegate;
            TrackCallback trackCallback = new TrackCallback(tracker, eventName);
            Bundle bundle = new Bundle();
            for (String key : (Set<String>) params.keySet()) {
                // Every value is cast to String, so a non-String value throws ClassCastException
                // here.
                bundle.putString(key, (String) params.get(key));
            }
            delegate.track(eventName, bundle, "default", trackCallback);
        }
        return null;
    }

    public TrackEventStep(EventTracker tracker, String eventName, Map params) {
        this.tracker = tracker;
        this.eventName = eventName;
        this.params = params;
    }
}
