package app.ads.mediation;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Records how each item of a waterfall went: its class, how long it took and its error.
 */
public class EventTracker {

    public final AdWaterfall waterfall;
    public final Map<String, Object> requestMetadata;
    public final List<TrackerEvent> events = new ArrayList<>();

    public EventTracker(AdWaterfall waterfall, Map<String, Object> requestMetadata) {
        this.waterfall = waterfall;
        this.requestMetadata = requestMetadata;
    }

    public synchronized TrackerEvent beginItem(AdWaterfall.WaterfallItem item) {
        TrackerEvent event = new TrackerEvent(item);
        events.add(event);
        return event;
    }

    public static final class TrackerEvent {
        public final AdWaterfall.WaterfallItem item;
        public final long startTime = SystemClock.elapsedRealtime();
        public long duration = -1;
        public BootstrapResult result;

        TrackerEvent(AdWaterfall.WaterfallItem item) {
            this.item = item;
        }

        /** Ends the item with its result; the waterfall goes on to the next item. */
        public boolean finishItem(BootstrapResult result) {
            this.result = result;
            duration = SystemClock.elapsedRealtime() - startTime;
            return true;
        }
    }
}
