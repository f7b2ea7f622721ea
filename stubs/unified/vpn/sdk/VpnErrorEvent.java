// Stand-in for the VPN SDK's event of a VPN error.
package unified.vpn.sdk;

import app.vpn.core.VpnException;

public class VpnErrorEvent {
    public final VpnException error;

    public VpnErrorEvent(VpnException error) {
        this.error = error;
    }
}
