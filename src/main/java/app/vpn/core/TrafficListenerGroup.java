/*
 * Logs each traffic update, then runs a TrafficNotifier task on the given executor. The task gets
 * this group and the tx and rx byte counts.
 */
package app.vpn.core;

import java.util.List;
import java.util.concurrent.Executor;

public class TrafficListenerGroup implements TrafficListener {
    public final List<TrafficListener> listeners;
    public final Logger logger;
    public final Executor executor;

    public TrafficListenerGroup(List<TrafficListener> listeners, Logger logger, Executor executor) {
        this.listeners = listeners;
        this.logger = logger;
        this.executor = executor;
    }

    @Override
    public void onTrafficUpdate(long txBytes, long rxBytes) {
        logger.log(null, "onTrafficUpdate tx: %d rx: %d", txBytes, rxBytes);
        f.c.a.k_2.a(new TrafficNotifier(this, txBytes, rxBytes), executor);
    }
}
