// Stand-in for the VPN SDK's error for a lost service binding.
package unified.vpn.sdk;

import app.vpn.core.VpnException;

public class ServiceBindFailedException extends VpnException {
    public ServiceBindFailedException() {
        super("Service bind failed");
    }
}
