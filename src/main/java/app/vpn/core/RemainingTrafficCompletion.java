/*
 * Routes a finished traffic request to its callback. When n() is true, the throwable from j() is
 * cast to VpnException and goes to onError. Otherwise k()'s value goes to onSuccess.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class RemainingTrafficCompletion implements i_2 {
    public final RemainingTrafficCallback callback;

    public RemainingTrafficCompletion(RemainingTrafficCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(k_2 task) {
        if (task.n()) {
            callback.onError(VpnException.cast(task.j()));
        } else {
            callback.onSuccess((RemainingTrafficResponse) task.k());
        }
        return null;
    }
}
