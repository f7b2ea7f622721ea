/*
 * Converts a remote answer into a result object, and may throw RemoteException.
 */
package app.vpn.core;

import android.os.RemoteException;

public interface RemoteResult {
    Object toResult() throws RemoteException;
}
