/*
 * Continuation that reports a task's outcome to a remote callback. When task.n() is true it sends
 * onError with task.j() cast to a VpnException and wrapped in an ExceptionContainer; otherwise it
 * sends onComplete. A RemoteException from the callback propagates to the caller.
 */
package app.vpn.core;

import android.os.RemoteException;

import unified.vpn.sdk.ExceptionContainer;

public final class ExceptionReporter implements f.c.a.i_2 {
    public final RemoteCompletableCallback callback;

    @Override
    public final Object a(f.c.a.k_2 task) throws RemoteException {
        RemoteCompletableCallback callback = this.callback;
        if (task.n()) {
            callback.onError(new ExceptionContainer(VpnException.cast(task.j())));
        } else {
            callback.onComplete();
        }
        return null;
    }

    public ExceptionReporter(RemoteCompletableCallback callback) {
        this.callback = callback;
    }
}
