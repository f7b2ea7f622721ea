// Stand-in for the VPN SDK's captive portal check; with no portal to probe, the error passes as it is.
package unified.vpn.sdk;

import android.os.Bundle;

import app.vpn.core.VpnException;
import app.vpn.core.VpnSettings;

public class SDKCaptivePortalChecker {
    public VpnException b(Bundle options, VpnSettings settings, VpnException error) {
        return error;
    }
}
