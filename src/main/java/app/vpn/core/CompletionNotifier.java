/*
 * Continuation that calls onComplete on the RemoteCompletableCallback without reading the task it
 * receives, then returns null. A RemoteException from the callback propagates out of a.
 */
package app.vpn.core;

import android.os.RemoteException;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Tells the remote callback that the start went through.
 */
public final class CompletionNotifier implements i_2 {
    public final RemoteCompletableCallback callback;

    public CompletionNotifier(RemoteCompletableCallback callback) {
        this.callback = callback;
    }

    @Override
    public Object a(k_2 task) throws RemoteException {
        callback.onComplete();
        return null;
    }
}
