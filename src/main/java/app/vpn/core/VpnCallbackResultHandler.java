/*
 * Continuation that reports an outcome to a VpnCallback. When task.n() is true it passes task.j(),
 * converted by VpnException.cast, to onEvent; otherwise it calls complete. It always returns null.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class VpnCallbackResultHandler implements i_2 {
    public final VpnCallback completion;

    @Override
    public final Object a(k_2 task) {
        VpnCallback completion = this.completion;
        if (task.n()) {
            completion.onEvent(VpnException.cast(task.j()));
        } else {
            completion.complete();
        }
        return null;
    }

    public VpnCallbackResultHandler(VpnCallback completion) {
        this.completion = completion;
    }
}
