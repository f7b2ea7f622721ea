/*
 * Continuation that reports a start to the VpnCallback once and always returns null. onEvent gets
 * the cast exception when task.n() is true; otherwise complete is called.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Reports a finished start to the callback.
 */
public final class CallbackResultStep implements i_2 {
    public final VpnCallback callback;

    public CallbackResultStep(VpnCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(k_2 task) {
        if (task.n()) {
            callback.onEvent(VpnException.cast(task.j()));
        } else {
            callback.complete();
        }
        return null;
    }
}
