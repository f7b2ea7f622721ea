/*
 * Continuation that hands on the stored partner credentials only when the previous task carries no
 * error.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.PartnerApiCredentials;

/**
 * The verified credentials, once the partner API confirmed them.
 */
public final class VerifyResponseContinuation implements i_2 {
    public final PartnerApiCredentials credentials;

    public VerifyResponseContinuation(PartnerApiCredentials credentials) {
        this.credentials = credentials;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        // When task.n() holds, the error from task.j() is rethrown, so the credentials are
        // returned only on the other branch.
        if (task.n()) {
            throw task.j();
        }
        return credentials;
    }
}
