package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.VpnState;
import util.async.tasks.Continuation;
import util.async.tasks.Task;

/**
 * Ignores the incoming result, fetches the current state again and filters it against IDLE and
 * ERROR.
 */
public final class IdleErrorStateFilter implements Continuation {
    public final StateController controller;

    public IdleErrorStateFilter(StateController controller) {
        this.controller = controller;
    }

    @Override
    public final Object then(Task result) {
        final StateController stateController = this.controller;
        Objects.requireNonNull(stateController);
        VpnState[] states = {VpnState.IDLE, VpnState.ERROR};
        return stateController.stateSource.fetchState().continueWithTask(new StateFilter(states), Task.IMMEDIATE_EXECUTOR, null);
    }
}
