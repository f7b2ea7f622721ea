/*
 * Continuation that does not look at the task it receives. It passes the fetched credentials to
 * k_2.i and chains a StoreCredentialsContinuation through e.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.PartnerApiCredentials;

/**
 * The stored credentials are replaced by the ones just fetched.
 */
public final class ApplyCredentialsStep implements i_2 {
    public final CredentialsRepository repository;
    public final PartnerApiCredentials credentials;

    public ApplyCredentialsStep(CredentialsRepository repository, PartnerApiCredentials credentials) {
        this.repository = repository;
        this.credentials = credentials;
    }

    @Override
    public Object a(k_2 task) {
        // repository.sessionInfo is read when a runs, not when the step is constructed.
        return k_2.i(credentials).e(new StoreCredentialsContinuation(repository, repository.sessionInfo), k_2.i, null);
    }
}
