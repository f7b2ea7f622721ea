// Stand-in for the VPN SDK's credentials handed to a transport: the transport id and parameters.
package unified.vpn.sdk;

import android.os.Bundle;

public class VpnServiceCredentials {
    public final String id;
    public final ConnectionAttemptId connectionAttemptId;
    public final Bundle customParams;
    public final Bundle extras;

    public VpnServiceCredentials(String id, ConnectionAttemptId connectionAttemptId, Bundle customParams, Bundle extras) {
        this.id = id;
        this.connectionAttemptId = connectionAttemptId;
        this.customParams = customParams;
        this.extras = extras;
    }
}
