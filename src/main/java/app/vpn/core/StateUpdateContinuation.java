/*
 * Copies a finished task's VPN state into the status builder and returns that builder; a null
 * result leaves the builder's existing state in place.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnState;

public final class StateUpdateContinuation implements f.c.a.i_2 {
    public final VpnStatus.Builder builder;

    @Override
    public final Object a(f.c.a.k_2 task) {
        VpnStatus.Builder builder = this.builder;
        VpnState state = (VpnState) task.getResult();
        if (state != null) {
            builder.state = state;
        }
        return builder;
    }

    public StateUpdateContinuation(VpnStatus.Builder builder) {
        this.builder = builder;
    }
}
