// Stand-in for the VPN SDK's config of one VPN session.
package unified.vpn.sdk;

import android.os.Bundle;

import app.vpn.core.TransportConfig;

public class SessionConfig {
    private String reason;
    private final String virtualLocation;
    private final String sessionId;
    private final String privateGroup;
    private final String serverProtocol;
    private final TransportConfig transportConfig;

    SessionConfig(Builder builder) {
        reason = builder.reason;
        virtualLocation = builder.virtualLocation;
        sessionId = builder.sessionId;
        privateGroup = builder.privateGroup;
        serverProtocol = builder.serverProtocol;
        transportConfig = builder.transportConfig;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getReason() {
        return reason;
    }

    public String getVirtualLocation() {
        return virtualLocation;
    }

    public String o() {
        return virtualLocation;
    }

    public String r() {
        return privateGroup;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getServerProtocol() {
        return serverProtocol;
    }

    public TransportConfig getTransportConfig() {
        return transportConfig;
    }

    public String getName() {
        return transportConfig == null ? "" : transportConfig.getTransportId();
    }

    public Bundle getParams() {
        return new Bundle();
    }

    public String getPackageName() {
        return "";
    }

    public AppPolicy getAppPolicy() {
        return new AppPolicy();
    }

    public VpnParams getVpnParams() {
        return new VpnParams();
    }

    public static class Builder {
        public String reason = "m_other";
        public String virtualLocation = "";
        public String sessionId = "";
        public String privateGroup = "";
        public String serverProtocol = "";
        public TransportConfig transportConfig;

        public SessionConfig build() {
            return new SessionConfig(this);
        }
    }
}
