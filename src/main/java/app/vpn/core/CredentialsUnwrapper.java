/*
 * Continuation that rethrows task.j() when task.n() is true; otherwise it ignores the task's value
 * and returns the credentials captured at construction.
 */
package app.vpn.core;

import unified.vpn.sdk.PartnerApiCredentials;

public final class CredentialsUnwrapper implements f.c.a.i_2 {
    public final PartnerApiCredentials credentials;

    public CredentialsUnwrapper(final PartnerApiCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) throws Exception {
        if (task.n()) {
            throw task.j();
        }
        return this.credentials;
    }
}
