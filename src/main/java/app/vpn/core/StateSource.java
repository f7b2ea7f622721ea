package app.vpn.core;

import f.c.a.k_2;

import unified.vpn.sdk.VpnState;

/**
 * The current VPN state, now or as a task.
 */
public class StateSource {
    public final VpnStateHolder holder;

    public StateSource(VpnStateHolder holder) {
        this.holder = holder;
    }

    public VpnState get() {
        return holder.getState();
    }

    public k_2 fetchState() {
        return k_2.i(get());
    }
}
