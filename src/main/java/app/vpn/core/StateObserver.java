package app.vpn.core;

import unified.vpn.sdk.VpnState;

/**
 * Hears of the cancellation of a start: the state goes back to idle.
 */
public class StateObserver {
    public final VpnManager manager;

    public StateObserver(VpnManager manager) {
        this.manager = manager;
    }

    public void onCancelled() {
        manager.setState(VpnState.IDLE, true);
    }
}
