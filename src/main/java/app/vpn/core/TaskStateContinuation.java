/*
 * Reads the state from the remote VPN service a task produced; a null result fails fast with a
 * NullPointerException, and the remote call may throw RemoteException.
 */
package app.vpn.core;

import android.os.RemoteException;

import java.util.Objects;

public final class TaskStateContinuation implements f.c.a.i_2 {
    public static final TaskStateContinuation INSTANCE = new TaskStateContinuation();

    @Override
    public final Object a(f.c.a.k_2 task) throws RemoteException {
        Object result = task.getResult();
        Objects.requireNonNull(result, "task must have not null result");
        return ((RemoteVpnService) result).getState();
    }
}
