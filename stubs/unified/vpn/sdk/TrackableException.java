// Stand-in for the VPN SDK's error carrying tracking details.
package unified.vpn.sdk;

import android.os.Bundle;

import app.vpn.core.VpnException;

public class TrackableException extends VpnException {
    public TrackableException(Exception cause, Bundle details) {
        super(String.valueOf(cause.getMessage()), cause);
        trackingParams.putAll(details);
    }
}
