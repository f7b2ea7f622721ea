/*
 * Registers the client's state, traffic, callback and exception listeners on a remote VPN service,
 * then copies the service's current state into the client.
 */
package app.vpn.core;

import android.os.RemoteException;

public final class SessionConfigurator implements RemoteCall {
    public final ControlServiceClient session;

    public SessionConfigurator(ControlServiceClient client) {
        this.session = client;
    }

    @Override
    public final void invoke(Object obj) throws RemoteException {
        // The argument is cast to RemoteVpnService for each call, so any other type throws
        // ClassCastException at the first listen call.
        ControlServiceClient client = this.session;
        ((RemoteVpnService) obj).listenState(client.stateListener);
        ((RemoteVpnService) obj).listenTraffic(client.trafficListener);
        ((RemoteVpnService) obj).listenCallbacks(client.callbackListener);
        ((RemoteVpnService) obj).listenExceptions(client.exceptionListener);
        client.updateState(((RemoteVpnService) obj).getState());
    }
}
