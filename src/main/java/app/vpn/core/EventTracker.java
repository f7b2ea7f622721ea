/*
 * track only logs the event name at debug level. When run, a TrackTask sends its event name,
 * bundle and tag to its tracker's delegate, with a new TrackCallback for that tracker and event
 * name.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.concurrent.Executor;

/**
 * Tracks SDK events through the tracker delegate.
 */
public class EventTracker {
    public static final Logger LOGGER = new Logger("EventTracker");

    public final TrackerDelegate delegate;
    public final Executor executor;

    public EventTracker(TrackerDelegate delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    public void track(TrackingEvent event) {
        LOGGER.debug(null, "Track %s", event.name);
    }

    /**
     * The class is non-static, so a TrackTask can only be built from an EventTracker instance, and
     * it reads that instance's delegate when run.
     */
    public class TrackTask implements Runnable {
        public final Bundle bundle;
        public final String tag;
        public final String eventName;

        public TrackTask(Bundle bundle, String tag, String eventName) {
            this.bundle = bundle;
            this.tag = tag;
            this.eventName = eventName;
        }

        @Override
        public void run() {
            delegate.track(eventName, bundle, tag, new TrackCallback(EventTracker.this, eventName));
        }
    }
}
