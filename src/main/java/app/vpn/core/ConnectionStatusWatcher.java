/*
 * Holds what a delayed status check of the transport needs: a scheduler, the transport and a
 * callback for the result. CheckTask is the Runnable that performs one check. It reads the
 * transport's status and hands it to the callback.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

import f.c.a.d_2;
import f.c.a.g_2;

import unified.vpn.sdk.ConnectionStatus;

/**
 * Checks the status of the transport a while after it connected.
 */
public class ConnectionStatusWatcher {
    public final Object lock = new Object();
    public final ScheduledExecutorService scheduler;
    public final VpnTransport transport;
    public final ValueCallback<ConnectionStatus> callback;
    public final g_2 cancellationSource = new g_2();
    public ConnectionStatus lastStatus;
    public ScheduledFuture scheduledCheck;

    public ConnectionStatusWatcher(ScheduledExecutorService scheduler, VpnTransport transport, ValueCallback<ConnectionStatus> callback) {
        this.scheduler = scheduler;
        this.transport = transport;
        this.callback = callback;
    }

    public static class CheckTask implements Runnable {
        public final VpnTransport transport;
        public final ConnectionStatusWatcher watcher;
        public final d_2 token;
        public final ValueCallback<ConnectionStatus> callback;
        public final int attempt;

        public CheckTask(VpnTransport transport, ConnectionStatusWatcher watcher, d_2 token, ValueCallback<ConnectionStatus> callback, int attempt) {
            this.transport = transport;
            this.watcher = watcher;
            this.token = token;
            this.callback = callback;
            this.attempt = attempt;
        }

        @Override
        public void run() {
            // The status is read and delivered only while token.a() returns false; otherwise the
            // run does nothing.
            if (!token.a()) {
                // An Exception from getConnectionStatus or from the callback is logged and not
                // rethrown, so it does not escape run.
                try {
                    callback.onValue(transport.getConnectionStatus());
                } catch (Exception e) {
                    ConnectionProbe.LOGGER.error(e, "");
                }
            }
        }
    }
}
