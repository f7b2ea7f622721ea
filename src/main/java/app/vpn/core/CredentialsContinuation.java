/*
 * Continuation that starts a credentials fetch for one fixed request. It returns
 * loader.fetchCredentials(request) whatever the incoming task holds.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class CredentialsContinuation implements i_2 {
    public final CredentialsLoader loader;
    public final CredentialsRequest request;

    public CredentialsContinuation(CredentialsLoader loader, CredentialsRequest request) {
        this.loader = loader;
        this.request = request;
    }

    @Override
    public Object a(k_2 task) {
        return loader.fetchCredentials(request);
    }
}
