/*
 * Holds the starter, status service and remote VPN that calls into the service use.
 */
package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

public class VpnServiceBinder {
    public final Logger logger = new Logger("VpnServiceBinder");
    public final VpnStarter vpnStarter;
    public final StatusService vpnService;
    public final RemoteVpn remoteVpn;

    public VpnServiceBinder(VpnStarter vpnStarter, StatusService vpnService, RemoteVpn remoteVpn) {
        this.vpnStarter = vpnStarter;
        this.vpnService = vpnService;
        this.remoteVpn = remoteVpn;
    }

    /**
     * Calls onComplete on the callback at once; a RemoteException from it reaches the caller.
     */
    public void performCall(String method, String payload, Bundle extras, RemoteCompletableCallback callback) throws RemoteException {
        callback.onComplete();
    }
}
