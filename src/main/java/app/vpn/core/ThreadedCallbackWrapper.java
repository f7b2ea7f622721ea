/*
 * Forwards each TransportCallback event to a delegate through the given executor, so delegate code
 * runs on the executor's threads rather than on the caller's. Each Runnable captures the event's
 * arguments exactly as passed.
 */
package app.vpn.core;

import android.os.Parcelable;

import java.util.concurrent.Executor;

import unified.vpn.sdk.VpnTransportException;

public class ThreadedCallbackWrapper implements TransportCallback {
    public final TransportCallback delegate;
    public final Executor executor;

    public ThreadedCallbackWrapper(TransportCallback delegate, Executor executor) {
        this.delegate = delegate;
        this.executor = executor;
    }

    @Override
    public void onParcelable(final Parcelable param) {
        // Each event is a separate submission, so ordering between events depends on the executor;
        // a single-thread executor keeps them in order.
        executor.execute(new Runnable() {
            public final void run() {
                delegate.onParcelable(param);
            }
        });
    }

    @Override
    public void onConnected() {
        executor.execute(new Runnable() {
            public final void run() {
                delegate.onConnected();
            }
        });
    }

    @Override
    public void onError(final VpnTransportException exception) {
        // The caller returns right after submitting, so an exception thrown by the delegate
        // surfaces on the executor's thread, not here.
        executor.execute(new Runnable() {
            public final void run() {
                delegate.onError(exception);
            }
        });
    }

    @Override
    public void onTrafficUpdate(final long id, final long param) {
        executor.execute(new Runnable() {
            public final void run() {
                delegate.onTrafficUpdate(id, param);
            }
        });
    }
}
