/*
 * A Callable that passes one pair of sent and received byte counts to the group's listeners in
 * iteration order, then returns null.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

/**
 * Passes one traffic update to every listener of the group.
 */
public final class TrafficNotifier implements Callable {
    public final TrafficListenerGroup group;
    public final long bytesTx;
    public final long bytesRx;

    public TrafficNotifier(TrafficListenerGroup group, long bytesTx, long bytesRx) {
        this.group = group;
        this.bytesTx = bytesTx;
        this.bytesRx = bytesRx;
    }

    @Override
    public Object call() {
        for (TrafficListener listener : group.listeners) {
            // A listener that throws ends the loop, so later listeners miss this update and call
            // propagates the exception.
            listener.onTrafficUpdate(bytesTx, bytesRx);
        }
        return null;
    }
}
