/*
 * Delivers the start's outcome to the VpnCallback and passes the task on unchanged, so later steps
 * still see the same result.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Tells the start's callback how it ended.
 */
public final class NotifyStep implements i_2 {
    public final VpnController controller;
    public final VpnCallback callback;

    public NotifyStep(VpnController controller, VpnCallback callback) {
        this.controller = controller;
        this.callback = callback;
    }

    @Override
    public Object a(k_2 task) {
        // When n() is true, the callback gets j() cast to VpnException. Otherwise, when l() is
        // true, it gets a connect-canceled error. In every other case it is completed.
        if (task.n()) {
            callback.onEvent(VpnException.cast(task.j()));
        } else if (task.l()) {
            callback.onEvent(VpnException.vpnConnectCanceled());
        } else {
            callback.complete();
        }
        return task;
    }
}
