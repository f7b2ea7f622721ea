/*
 * Wraps the controller's stop so that each stop first marks the current connection attempt
 * finished.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Restarts a connection: the last stop must finish first.
 */
public class VpnConnectionManager {
    public final Logger logger = new Logger("VpnConnectionManager");
    public final ScheduledExecutorService executor;
    /**
     * Volatile so a replacement attempt written on one thread is seen by stop on another.
     */
    public volatile ConnectionAttempt connectionAttempt = new ConnectionAttempt();
    public final VpnController controller;

    public VpnConnectionManager(ScheduledExecutorService executor, VpnController controller) {
        this.executor = executor;
        this.controller = controller;
    }

    /**
     * The finished flag is set before controller.stop begins, so it is already set while the stop
     * chain runs.
     */
    public void stop(String reason, VpnCallback callback, VpnException error, boolean paused) {
        connectionAttempt.finished = true;
        controller.stop(reason, callback);
    }
}
