package app.vpn.core;

import java.util.Arrays;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.VpnState;

/**
 * Passes on whether the state is one of the given ones.
 */
public final class StateFilter implements i_2 {
    public final VpnState[] states;

    public StateFilter(VpnState[] states) {
        this.states = states;
    }

    @Override
    public Object a(k_2 task) {
        return k_2.i(Arrays.asList(states).contains(task.k()));
    }
}
