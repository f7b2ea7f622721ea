/*
 * Runnable that forwards a named remote call, with its payload and extras, to the service held by
 * the ServiceBinder. Any Throwable from that call is logged and delivered to the callback's
 * onError as an ExceptionContainer wrapping VpnException.cast(e), so the error reaches the caller
 * through the callback.
 */
package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

import unified.vpn.sdk.ExceptionContainer;

public final class RemoteCallTask implements Runnable {
    public final ServiceBinder owner;
    public final String methodName;
    public final String payload;
    public final Bundle extras;
    public final RemoteCompletableCallback callback;

    public RemoteCallTask(
            final ServiceBinder owner,
            final String methodName,
            final String payload,
            final Bundle extras,
            final RemoteCompletableCallback callback
    ) {
        this.owner = owner;
        this.methodName = methodName;
        this.payload = payload;
        this.extras = extras;
        this.callback = callback;
    }

    @Override
    public final void run() {
        try {
            this.owner.service.performCall(this.methodName, this.payload, this.extras, this.callback);
        } catch (Throwable e) {
            try {
                this.owner.logger.error(e, "");
                this.callback.onError(new ExceptionContainer(VpnException.cast(e)));
            } catch (RemoteException remoteException) {
                // If reporting the error itself fails with a RemoteException, the original
                // throwable is rethrown wrapped in a RuntimeException, and the RemoteException is
                // dropped.
                throw new RuntimeException(e);
            }
        }
    }
}
