package app.vpn.core;

import unified.vpn.sdk.VpnState;

public final class StateUpdateContinuation implements lib.tasks.core.TaskContinuation {
    public final VpnStatus.Builder builder;

    @Override
    public final Object then(lib.tasks.core.DeferredTask task) {
        VpnStatus.Builder builder = this.builder;
        VpnState state = (VpnState) task.getResult();
        // A null result keeps the builder's previous state. The same builder is always returned.
        if (state != null) {
            builder.state = state;
        }
        return builder;
    }

    public StateUpdateContinuation(VpnStatus.Builder builder) {
        this.builder = builder;
    }
}
