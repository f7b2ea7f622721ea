/*
 * Receives the results, errors and state changes of a remote call.
 */
package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

import unified.vpn.sdk.ExceptionContainer;
import unified.vpn.sdk.VpnState;

public interface RemoteCallback {
    void onResult(Bundle result) throws RemoteException;

    void onError(ExceptionContainer error) throws RemoteException;

    void onStateChanged(VpnState state) throws RemoteException;

    /**
     * Stub gives empty onError and onStateChanged, so a subclass needs to implement only onResult.
     */
    abstract class Stub implements RemoteCallback {
        @Override
        public void onError(ExceptionContainer error) {
        }

        @Override
        public void onStateChanged(VpnState state) {
        }
    }
}
