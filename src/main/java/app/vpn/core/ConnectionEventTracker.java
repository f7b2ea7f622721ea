/*
 * Holds what tracking connection starts and ends uses: a scheduled executor, the connection
 * params, an event tracker and a reporter. It also has its own network info provider, network
 * probe and error mapper, made in the constructor.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;

import f.c.a.k_2;

/**
 * Tracks the start and end of connections.
 */
public class ConnectionEventTracker {
    public final Logger logger = new Logger("ConnectionEventTracker");
    public final ScheduledExecutorService executor;
    public final ConnectionParams params;
    public final NetworkInfoProvider networkInfoProvider;
    public final NetworkProbe networkProbe;
    public final ErrorMapper errorMapper;
    public final EventTracker eventTracker;
    public final EventReporter reporter;

    public ConnectionEventTracker(ScheduledExecutorService executor, ConnectionParams params, EventTracker eventTracker, EventReporter reporter) {
        this.executor = executor;
        this.params = params;
        // These three are created per tracker here and not passed in, so each tracker has separate
        // instances.
        this.networkInfoProvider = new NetworkInfoProvider();
        this.networkProbe = new NetworkProbe();
        this.errorMapper = new ErrorMapper();
        this.eventTracker = eventTracker;
        this.reporter = reporter;
    }

    /**
     * Returns the result of k_2.i applied to the carrier id.
     */
    public k_2 fetchState(String carrierId, Bundle extras) {
        return k_2.i(carrierId);
    }
}
