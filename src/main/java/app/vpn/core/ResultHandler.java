/*
 * When task.n() is true, the object from task.j() is thrown. Otherwise task.k() must be non-null;
 * it goes to onSuccess and is returned. Any Throwable, including one thrown by onSuccess, reaches
 * onError cast to VpnException and is then rethrown.
 */
package app.vpn.core;

import java.util.Objects;

import f.c.a.i_2;
import f.c.a.k_2;

public final class ResultHandler implements i_2 {
    public final Callback2 callback;

    @Override
    public final Object a(k_2 task) throws Exception {
        Callback2 handler = callback;
        try {
            if (task.n()) {
                throw task.j();
            }
            handler.onSuccess(Objects.requireNonNull(task.k()));
            return task.k();
        } catch (Throwable th) {
            handler.onError(VpnException.cast(th));
            throw th;
        }
    }

    public ResultHandler(Callback2 handler) {
        this.callback = handler;
    }
}
