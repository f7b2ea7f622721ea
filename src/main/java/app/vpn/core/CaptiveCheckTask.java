/*
 * Carries a connection's status, credentials, location, group, protocol, session id and client
 * info together with a DelayedCheckStrategy. When run, its only effect is to clear that strategy's
 * pendingCheck.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.PartnerApiCredentials;

/**
 * The delayed captive portal check of a connection.
 */
public final class CaptiveCheckTask implements Runnable {
    /**
     * The strategy whose pendingCheck field run resets to null.
     */
    public final DelayedCheckStrategy strategy;
    public final ConnectionStatus status;
    public final PartnerApiCredentials credentials;
    public final String location;
    public final String group;
    public final String protocol;
    public final String sessionId;
    public final ClientInfo clientInfo;

    public CaptiveCheckTask(DelayedCheckStrategy strategy, ConnectionStatus status, PartnerApiCredentials credentials, String location,
                            String group, String protocol, String sessionId, ClientInfo clientInfo) {
        this.strategy = strategy;
        this.status = status;
        this.credentials = credentials;
        this.location = location;
        this.group = group;
        this.protocol = protocol;
        this.sessionId = sessionId;
        this.clientInfo = clientInfo;
    }

    @Override
    public void run() {
        // Only pendingCheck changes here; the connection fields stored by the constructor are not
        // consulted. Running the task twice leaves the same null.
        strategy.pendingCheck = null;
    }
}
