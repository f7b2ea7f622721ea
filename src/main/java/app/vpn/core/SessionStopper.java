/*
 * Shared stop state: a logger, a scheduled executor, and the latest traffic stats, which
 * StopSessionCallable writes and StopCompletion logs through.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;

import unified.vpn.sdk.TrafficStats;

/**
 * Stops the session's tunnel on its executor.
 */
public class SessionStopper {
    public final Logger logger = new Logger("SessionStopper");
    public final ScheduledExecutorService executor;
    /**
     * It is volatile because the stop callable writes it on whichever thread runs it, and it stays
     * null until a first stop records stats.
     */
    public volatile TrafficStats lastStats;

    public SessionStopper(ScheduledExecutorService executor) {
        this.executor = executor;
    }
}
