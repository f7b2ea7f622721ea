/*
 * Pairs an event tracker with an event name; both are fixed at construction.
 */
package app.vpn.core;

public class TrackCallback {
    public final EventTracker tracker;
    public final String eventName;

    public TrackCallback(EventTracker tracker, String eventName) {
        this.tracker = tracker;
        this.eventName = eventName;
    }
}
