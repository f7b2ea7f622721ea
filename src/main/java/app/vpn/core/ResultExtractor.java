/*
 * Stateless continuation shared through INSTANCE. It casts the task's k() value to RemoteResult
 * and returns its toResult(), and a null value throws NullPointerException with the given message.
 */
package app.vpn.core;

import android.os.RemoteException;

import java.util.Objects;

public final class ResultExtractor implements f.c.a.i_2 {
    public static final ResultExtractor INSTANCE = new ResultExtractor();

    @Override // f.c.a.i_2
    public final Object a(f.c.a.k_2 task) throws RemoteException {
        return ((RemoteResult) Objects.requireNonNull((RemoteResult) task.k(), "task must have not null result")).toResult();
    }
}
