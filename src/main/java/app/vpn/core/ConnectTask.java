/*
 * Runnable that starts the VPN through binder.vpnStarter with the given location, reason, app
 * policy, extras and callback, passing false as the third argument. Any Throwable from that call
 * is logged through the binder's logger. It is then sent to the remote callback as an
 * ExceptionContainer built from VpnException.cast.
 */
package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

import unified.vpn.sdk.AppPolicy;
import unified.vpn.sdk.ExceptionContainer;

public final class ConnectTask implements Runnable {
    public final VpnServiceBinder binder;
    public final String virtualLocation;
    public final String reason;
    public final AppPolicy appPolicy;
    public final Bundle extra;
    public final VpnCallback callback;
    public final RemoteCallback remoteCallback;

    public ConnectTask(VpnServiceBinder binder, String virtualLocation, String reason, AppPolicy appPolicy, Bundle extra, VpnCallback callback, RemoteCallback remoteCallback) {
        this.binder = binder;
        this.virtualLocation = virtualLocation;
        this.reason = reason;
        this.appPolicy = appPolicy;
        this.extra = extra;
        this.callback = callback;
        this.remoteCallback = remoteCallback;
    }

    @Override
    public final void run() {
        VpnServiceBinder binder = this.binder;
        String virtualLocation = this.virtualLocation;
        String reason = this.reason;
        AppPolicy appPolicy = this.appPolicy;
        Bundle extra = this.extra;
        VpnCallback callback = this.callback;
        RemoteCallback remoteCallback = this.remoteCallback;
        try {
            // Failures are caught here rather than left to propagate, so the remote side receives
            // them through onError.
            binder.vpnStarter.start(virtualLocation, reason, false, appPolicy, extra, callback);
        } catch (Throwable th) {
            try {
                binder.logger.error(th, "");
                remoteCallback.onError(new ExceptionContainer(VpnException.cast(th)));
            } catch (RemoteException e) {
                // If delivering the error itself throws RemoteException, the original Throwable
                // (not the RemoteException) is rethrown inside a RuntimeException and escapes
                // run() on whatever thread executes it.
                throw new RuntimeException(th);
            }
        }
    }
}
