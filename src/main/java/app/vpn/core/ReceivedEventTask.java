/*
 * Unpacks the parcelable event from an intent and passes it to each receiver of the bus, on the
 * thread that calls it.
 */
package app.vpn.core;

import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Hands a broadcast event to every listener of the bus.
 */
public final class ReceivedEventTask implements Callable {
    public final EventBus bus;
    public final Intent intent;

    public ReceivedEventTask(EventBus bus, Intent intent) {
        this.bus = bus;
        this.intent = intent;
    }

    @Override
    public Object call() {
        // The class loader must be set before the extra is read, or unparceling an SDK class can
        // fail.
        intent.setExtrasClassLoader(ReceivedEventTask.class.getClassLoader());
        Parcelable event = intent.getParcelableExtra("extra:object");
        List<ResultListener> listeners;
        synchronized (bus.receivers) {
            // Receivers are copied under the lock, so callbacks run without holding it. A change
            // to the list during delivery does not affect this loop.
            listeners = new ArrayList<>(bus.receivers);
        }
        for (ResultListener listener : listeners) {
            // If the intent has no such extra, each receiver gets null.
            listener.onResult(event);
        }
        return null;
    }
}
