package app.vpn.core;

import f.c.a.d_2;
import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.VpnState;

/**
 * A start needs an idle VPN; it begins a new attempt and goes to getting credentials.
 */
public final class PrepareStep implements i_2 {
    public final VpnController controller;
    public final d_2 token;

    public PrepareStep(VpnController controller, d_2 token) {
        this.controller = controller;
        this.token = token;
    }

    @Override
    public Object a(k_2 task) {
        VpnState state = (VpnState) task.k();
        if (state != VpnState.IDLE && state != VpnState.ERROR) {
            return k_2.h(new VpnException("Wrong state to start vpn: " + state));
        }
        controller.stateHolder.newAttempt();
        controller.vpnManager.setState(VpnState.CONNECTING_CREDENTIALS, true);
        return k_2.i(state);
    }
}
