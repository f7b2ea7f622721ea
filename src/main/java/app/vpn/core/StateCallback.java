/*
 * Receives a VpnState, and the call may throw RemoteException back to its caller.
 */
package app.vpn.core;

import android.os.RemoteException;

import unified.vpn.sdk.VpnState;

public interface StateCallback {
    void onState(VpnState state) throws RemoteException;
}
