/*
 * Runnable that delivers a named event. It copies the extras, runs every processor of the
 * EventConfig registered for the event name over the copy, sends the copy to the remote callback,
 * and then queues a TrackTask on the tracker's executor. Names with no config are dropped, with no
 * callback and no tracking.
 */
package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

public final class EventDispatchTask implements Runnable {
    public final EventDispatcher owner;
    public final Bundle extras;
    public final String eventName;
    public final RemoteEventCallback callback;
    public final String tag;

    public EventDispatchTask(
            final EventDispatcher owner,
            final Bundle extras,
            final String eventName,
            final RemoteEventCallback callback,
            final String tag
    ) {
        this.owner = owner;
        this.extras = extras;
        this.eventName = eventName;
        this.callback = callback;
        this.tag = tag;
    }

    @Override
    public final void run() {
        // Working on a copy keeps processors from changing the caller's Bundle.
        final Bundle bundle = new Bundle(this.extras);
        final EventConfig config = this.owner.configs.get(this.eventName);
        if (config != null) {
            for (EventProcessor processor : config.processors) {
                processor.process(this.owner.context, bundle);
            }
            // A RemoteException here is only logged, so tracking still runs when delivery to the
            // callback fails.
            try {
                this.callback.onEvent(bundle);
            } catch (RemoteException e) {
                EventDispatcher.LOGGER.logException(e);
            }
            final EventTracker tracker = this.owner.tracker;
            final EventTracker.TrackTask trackTask = tracker.new TrackTask(bundle, this.tag, this.eventName);
            tracker.executor.execute(trackTask);
        }
    }
}
