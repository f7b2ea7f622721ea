/*
 * Ignores the incoming task and returns the holder's controller state as it is when the step runs.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class ServiceStateStep implements i_2 {
    public final ControllerHolder holder;

    @Override
    public final Object a(k_2 task) {
        return holder.controller.getState();
    }

    public ServiceStateStep(ControllerHolder holder) {
        this.holder = holder;
    }
}
