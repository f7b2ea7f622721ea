/*
 * Defers one state notification: calling it passes the stored VPN state to the listener and
 * returns null, so the update can run wherever a Callable is accepted.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

import unified.vpn.sdk.VpnState;

public final class NotifyStateCallable implements Callable {
    public final VpnStateListener vpnService;
    public final VpnState state;

    @Override
    public final Object call() {
        vpnService.onStateChanged(state);
        return null;
    }

    public NotifyStateCallable(VpnStateListener vpnService, VpnState state) {
        this.vpnService = vpnService;
        this.state = state;
    }
}
