/*
 * Completion callback that logs errors. On complete it runs onComplete, and for reconnects it then
 * stops the connection manager if the current attempt has not finished.
 */
package app.vpn.core;

import java.util.Objects;

public class ReconnectCompletion implements VpnCallback {

    public final VpnConnectionManager owner;

    public final Runnable onComplete;

    public final boolean reconnect;

    public ReconnectCompletion(final VpnConnectionManager owner, final Runnable onComplete, final boolean reconnect) {
        this.owner = owner;
        this.onComplete = onComplete;
        this.reconnect = reconnect;
    }

    @Override
    public void onEvent(final VpnException error) {
        owner.logger.error(error, "");
    }

    @Override
    public void complete() {
        // With a null onComplete, complete() does nothing, not even the stop.
        if (onComplete != null) {
            onComplete.run();
            if (!reconnect) {
                return;
            }
            // A null connectionAttempt throws NullPointerException here, after onComplete has
            // already run.
            ConnectionAttempt vpnClientState = Objects.requireNonNull(owner.connectionAttempt);
            if (vpnClientState.finished) {
                return;
            }
            // The stop is reported as "a_error" with a "Reconnection cancelled" exception and the
            // empty callback.
            owner.stop("a_error", VpnCallback.EMPTY, VpnException.withMessage("Reconnection cancelled"), false);
        }
    }
}
