/*
 * A callback told about a session change; the session arrives untyped and the call may throw
 * RemoteException.
 */
package app.vpn.core;

import android.os.RemoteException;

public interface SessionListener {
    void onSessionChanged(Object session) throws RemoteException;
}
