/*
 * Remote VPN service that reads the current state and registers listeners for state, traffic,
 * callbacks and exceptions. Every call may throw RemoteException.
 */
package app.vpn.core;

import android.os.RemoteException;

import unified.vpn.sdk.VpnState;

public interface RemoteVpnService {
    VpnState getState() throws RemoteException;

    void listenState(RemoteVpnStateListener listener) throws RemoteException;

    void listenTraffic(Object listener) throws RemoteException;

    void listenCallbacks(Object listener) throws RemoteException;

    void listenExceptions(Object listener) throws RemoteException;
}
