// Stand-in for the VPN SDK's transport error.
package unified.vpn.sdk;

import app.vpn.core.VpnException;

public class VpnTransportException extends VpnException {
    public VpnTransportException(String message) {
        super(message);
    }
}
