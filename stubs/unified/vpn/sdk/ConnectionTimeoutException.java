// Stand-in for the VPN SDK's error for a connection that timed out.
package unified.vpn.sdk;

import app.vpn.core.VpnException;

public class ConnectionTimeoutException extends VpnException {
    public ConnectionTimeoutException(long seconds) {
        super("Connection timed out after " + seconds + " s");
    }
}
