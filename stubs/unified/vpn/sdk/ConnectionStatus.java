// Stand-in for the VPN SDK's status of the tunnel: its servers, protocol and session.
package unified.vpn.sdk;

import java.util.Collections;
import java.util.List;

public class ConnectionStatus {
    public final List<IpsInfo> a_4;
    public final List<IpsInfo> b_3;
    public final String c;
    public final String d;
    public final String e;
    public final List<IpsInfo> ips;
    public final VpnState state;

    public ConnectionStatus(List<IpsInfo> successInfo, List<IpsInfo> failInfo, String protocol, String sessionId, String domain, VpnState state) {
        this.a_4 = successInfo;
        this.b_3 = failInfo;
        this.c = protocol;
        this.d = sessionId;
        this.e = domain;
        this.ips = successInfo;
        this.state = state;
    }

    public static ConnectionStatus empty() {
        return new ConnectionStatus(Collections.emptyList(), Collections.emptyList(), "", "", "", VpnState.IDLE);
    }
}
