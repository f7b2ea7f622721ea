/*
 * Runnable that reconnects the VPN with stored start arguments. If the controller's state holder
 * reports connected it restarts the session; otherwise it starts a new one. Both paths use the
 * reason a_reconnect.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnStartArguments;

public final class ReconnectTask implements Runnable {
    public final VpnController service;
    public final VpnStartArguments startArguments;

    @Override
    public final void run() {
        VpnController service = this.service;
        VpnStartArguments startArguments = this.startArguments;
        if (service.stateHolder.isConnected()) {
            service.restart(startArguments, "a_reconnect");
        } else {
            // The start path passes true and routes its result to StartCallbacks::onResult.
            service.start(startArguments, true, "a_reconnect", StartCallbacks::onResult);
        }
    }

    public ReconnectTask(VpnController service, VpnStartArguments startArguments) {
        this.service = service;
        this.startArguments = startArguments;
    }
}
