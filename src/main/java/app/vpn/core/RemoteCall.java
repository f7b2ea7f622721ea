/*
 * One operation run against a bound service object. It may throw RemoteException.
 */
package app.vpn.core;

import android.os.RemoteException;

public interface RemoteCall {
    void invoke(Object service) throws RemoteException;
}
