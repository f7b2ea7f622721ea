// Stand-in for the VPN SDK's access of the app to its carrier: login, connect, disconnect, traffic.
package sdk.vpn.core;

import java.util.HashMap;
import java.util.Map;

import app.vpn.core.Callback2;
import app.vpn.core.RemainingTrafficCallback;
import app.vpn.core.VpnCallback;

public interface VpnAccess {
    Map<String, VpnAccess> cache = new HashMap<>();

    void login(Callback2<Boolean> callback);

    void connect(String virtualLocation, VpnCallback callback);

    void disconnect(VpnCallback callback);

    void remainingTraffic(RemainingTrafficCallback callback);
}
