/*
 * Groups a connection's status, session config, partner API credentials and client info in one
 * object. All its fields are final and set only by the constructor.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.SessionConfig;

public class ConnectionContext {
    public final ConnectionStatus status;
    public final SessionConfig sessionConfig;
    public final PartnerApiCredentials credentials;
    public final ClientInfo clientInfo;

    public ConnectionContext(ConnectionStatus status, SessionConfig sessionConfig, PartnerApiCredentials credentials, ClientInfo clientInfo) {
        this.status = status;
        this.sessionConfig = sessionConfig;
        this.credentials = credentials;
        this.clientInfo = clientInfo;
    }
}
