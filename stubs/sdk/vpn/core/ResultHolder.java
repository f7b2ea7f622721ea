// Stand-in for the VPN SDK's holder of an access's last outcome.
package sdk.vpn.core;

import app.vpn.core.VpnException;

public class ResultHolder {
    public volatile boolean done;
    public volatile VpnException error;
}
