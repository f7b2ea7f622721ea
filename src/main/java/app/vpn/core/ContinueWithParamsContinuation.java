package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;

public final class ContinueWithParamsContinuation implements lib.tasks.core.TaskContinuation {
    public final ConnectionService service;
    public final Bundle params;
    public final lib.tasks.core.TaskToken callback;

    @Override
    public final Object then(lib.tasks.core.DeferredTask task) {
        ConnectionService service = this.service;
        Bundle params = this.params;
        lib.tasks.core.TaskToken callback = this.callback;
        Objects.requireNonNull(service);
        // On failure, the params go to the failure handler, whose result is then unwrapped against
        // the original task. A successful task is returned as is.
        return task.isFaulted() ? service.failureHandler.handle(params, callback).continueWithTask(new ResultUnwrapper(task), lib.tasks.core.DeferredTask.IMMEDIATE_EXECUTOR, null) : task;
    }

    public ContinueWithParamsContinuation(ConnectionService service, Bundle params, lib.tasks.core.TaskToken callback) {
        this.service = service;
        this.params = params;
        this.callback = callback;
    }
}
