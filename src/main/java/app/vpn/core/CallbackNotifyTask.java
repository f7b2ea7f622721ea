/*
 * Runnable that passes the notifier's currentState to a StateCallback, reading it when run rather
 * than when built; a RemoteException from the callback is logged through the notifier's logger and
 * swallowed.
 */
package app.vpn.core;

import android.os.RemoteException;

public final class CallbackNotifyTask implements Runnable {
    public final StateNotifier task;
    public final StateCallback callback;

    public CallbackNotifyTask(final StateNotifier task, final StateCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.callback.onState(this.task.currentState);
        } catch (RemoteException e) {
            this.task.logger.error(e, "");
        }
    }
}
