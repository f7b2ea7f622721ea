/*
 * Passes a successful task through unchanged. When the task is faulted, it runs the service's
 * failure handler with the params bundle and callback. It then chains a ResultUnwrapper built from
 * the original task onto the handler's task, on the immediate executor.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;

public final class ContinueWithParamsContinuation implements f.c.a.i_2 {
    public final ConnectionService service;
    public final Bundle params;
    public final f.c.a.d_2 callback;

    @Override
    public final Object a(f.c.a.k_2 task) {
        ConnectionService service = this.service;
        Bundle params = this.params;
        f.c.a.d_2 callback = this.callback;
        Objects.requireNonNull(service);
        return task.isFaulted() ? service.failureHandler.handle(params, callback).continueWithTask(new ResultUnwrapper(task), f.c.a.k_2.IMMEDIATE_EXECUTOR, null) : task;
    }

    public ContinueWithParamsContinuation(ConnectionService service, Bundle params, f.c.a.d_2 callback) {
        this.service = service;
        this.params = params;
        this.callback = callback;
    }
}
