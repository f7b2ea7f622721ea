/*
 * Runnable that delivers one VPN state to each listener in the remote VPN's stateListeners, in
 * iteration order, on whichever thread runs it. If a listener throws, the listeners after it are
 * not called.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnState;

public final class VpnStateNotifier implements Runnable {
    public final RemoteVpn listeners;
    public final VpnState state;

    @Override
    public final void run() {
        RemoteVpn listeners = this.listeners;
        VpnState state = this.state;
        for (VpnStateListener listener : listeners.stateListeners) {
            listener.onStateChanged(state);
        }
    }

    public VpnStateNotifier(RemoteVpn listeners, VpnState state) {
        this.listeners = listeners;
        this.state = state;
    }
}
