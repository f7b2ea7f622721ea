package app.vpn.core;

import java.util.Map;

import unified.vpn.sdk.TrafficStats;

/**
 * Continuation that forwards traffic counters from a finished task to the listener, transmitted
 * bytes first and received bytes second. A null result is ignored, and null is returned.
 */
public final class TrafficStatsUpdater implements f.c.a.i_2 {

    public final TrafficListener sink;

    public TrafficStatsUpdater(TrafficListener sink) {
        this.sink = sink;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        TrafficListener sink = this.sink;
        Map<String, InstanceRegistry> instances = InstanceRegistry.instances;
        TrafficStats stats = (TrafficStats) task.k();
        if (stats != null) {
            sink.onTrafficUpdate(stats.bytesTx, stats.bytesRx);
        }
        return null;
    }
}
