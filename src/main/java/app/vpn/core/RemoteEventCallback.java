/*
 * Receives one event bundle from the remote side. It may throw RemoteException.
 */
package app.vpn.core;

import android.os.Bundle;
import android.os.RemoteException;

public interface RemoteEventCallback {
    void onEvent(Bundle event) throws RemoteException;
}
