/*
 * A Callable that carries out one session stop. It logs the country and the sent and received byte
 * counts with the given error attached, stops the transport, then saves the stats on the stopper.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

import unified.vpn.sdk.TrafficStats;

public final class StopSessionCallable implements Callable {
    public final SessionStopper stopper;
    public final StopResult result;
    public final TrafficStats stats;
    public final Exception error;
    public final String country;

    public StopSessionCallable(SessionStopper stopper, StopResult result, TrafficStats stats, Exception error, String country) {
        this.stopper = stopper;
        this.result = result;
        this.stats = stats;
        this.error = error;
        this.country = country;
    }

    @Override
    public Object call() {
        // stats must not be null; its two counters fill the %d slots, so tx 1024 and rx 2048 log
        // as tx 1024 rx 2048.
        stopper.logger.debug(error, "Stop session in %s after tx %d rx %d", country, stats.bytesTx, stats.bytesRx);
        result.transport.stopVpn();
        // The stats are saved only after stopVpn returns, so if it throws, lastStats keeps its
        // earlier value.
        stopper.lastStats = stats;
        return null;
    }
}
