// Stand-in for the VPN SDK's error for a transport that cannot be found or made.
package unified.vpn.sdk;

import app.vpn.core.VpnException;

public class InvalidTransportException extends VpnException {
    public InvalidTransportException() {
        super("Invalid transport");
    }
}
