package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Hands the started service to its callback; a failed start passes its error on to the next task.
 */
public final class ResultCallback implements i_2 {
    public final ServiceCallback callback;

    public ResultCallback(ServiceCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        if (!task.n()) {
            callback.call(task.k());
        } else {
            throw task.j();
        }
        return null;
    }
}
