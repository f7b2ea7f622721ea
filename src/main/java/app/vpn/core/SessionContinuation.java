/*
 * A continuation that keeps a credentials loader and, when applied, returns the result of calling
 * k() on the incoming task.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class SessionContinuation implements i_2 {
    public final CredentialsLoader loader;

    public SessionContinuation(CredentialsLoader loader) {
        this.loader = loader;
    }

    @Override
    public Object a(k_2 task) {
        return task.k();
    }
}
