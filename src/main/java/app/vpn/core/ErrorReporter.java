package app.vpn.core;

import unified.vpn.sdk.ExceptionContainer;
import util.async.tasks.Continuation;
import util.async.tasks.Task;

public final class ErrorReporter implements Continuation {
    public final RemoteCompletableCallback callback;

    public ErrorReporter(RemoteCompletableCallback callback) {
        this.callback = callback;
    }

    /**
     * On success, returns the task itself as the result. On fault, notifies the callback and
     * rethrows so the chain stays faulted.
     */
    @Override
    public final Object then(Task result) throws Exception {
        RemoteCompletableCallback target = this.callback;
        if (!result.isFaulted()) {
            return result;
        }
        target.onError(new ExceptionContainer(SdkException.cast(result.getError())));
        throw result.getError();
    }
}
