package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Reports the outcome of the service start to its callback.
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
        }
        return null;
    }
}
