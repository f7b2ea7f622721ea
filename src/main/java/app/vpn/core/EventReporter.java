/*
 * Both report overloads only write a debug log line: the event name and, for the Bundle form, its
 * params. ErrorReportContinuation runs error reports on executor.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Reports SDK events by name.
 */
public class EventReporter {
    public static final Logger LOGGER = new Logger("EventReporter");

    public final ScheduledExecutorService executor;

    public EventReporter(ScheduledExecutorService executor) {
        this.executor = executor;
    }

    public void report(String event, Bundle params) {
        LOGGER.debug(null, "Report %s %s", event, params);
    }

    public void report(TrackingEvent event) {
        LOGGER.debug(null, "Report %s", event.name);
    }
}
