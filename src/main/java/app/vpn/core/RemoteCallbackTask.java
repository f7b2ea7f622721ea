/*
 * Runnable that delivers the holder's current state to one remote callback through onStateChanged.
 */
package app.vpn.core;

import android.os.RemoteException;

import java.util.Objects;

public final class RemoteCallbackTask implements Runnable {
    public final CallbackHolder callbackHolder;
    public final RemoteCallback remoteCallback;

    @Override
    public final void run() {
        CallbackHolder callbackHolder = this.callbackHolder;
        RemoteCallback remoteCallback = this.remoteCallback;
        // A null holder fails here, before the remote call is made.
        Objects.requireNonNull(callbackHolder);
        try {
            remoteCallback.onStateChanged(callbackHolder.currentState);
        } catch (RemoteException e) {
            callbackHolder.logger.error(e, "");
        }
    }

    public RemoteCallbackTask(CallbackHolder callbackHolder, RemoteCallback remoteCallback) {
        this.callbackHolder = callbackHolder;
        this.remoteCallback = remoteCallback;
    }
}
