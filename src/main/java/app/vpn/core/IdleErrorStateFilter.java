/*
 * Ignores its argument and starts a fresh state fetch from the controller's state source, then
 * continues that fetch with a StateFilter for the IDLE and ERROR states.
 */
package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.VpnState;
import f.c.a.i_2;
import f.c.a.k_2;

public final class IdleErrorStateFilter implements i_2 {
    public final StateController controller;

    public IdleErrorStateFilter(StateController controller) {
        this.controller = controller;
    }

    @Override
    public final Object a(k_2 result) {
        final StateController stateController = this.controller;
        // A missing controller fails here with NullPointerException before any fetch starts.
        Objects.requireNonNull(stateController);
        VpnState[] states = {VpnState.IDLE, VpnState.ERROR};
        return stateController.stateSource.fetchState().continueWithTask(new StateFilter(states), k_2.IMMEDIATE_EXECUTOR, null);
    }
}
