package app.vpn.core;

import android.os.RemoteException;

import java.util.Objects;

public final class TaskStateContinuation implements lib.tasks.core.TaskContinuation {
    public static final TaskStateContinuation INSTANCE = new TaskStateContinuation();

    @Override
    public final Object then(lib.tasks.core.DeferredTask task) throws RemoteException {
        Object result = task.getResult();
        // A null result fails here with a clear message rather than an NPE at getState.
        Objects.requireNonNull(result, "task must have not null result");
        return ((RemoteVpnService) result).getState();
    }
}
