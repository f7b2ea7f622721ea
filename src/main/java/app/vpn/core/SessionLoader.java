/*
 * RetryHelper loader that ignores the attempt number, starts the provider's loadSession(), and
 * chains onto that task an m_2 built from the same task and a SessionContinuation, run on k_2.i.
 * The provider must be a CredentialsLoader, or the cast fails.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

public final class SessionLoader implements RetryHelper.Loader {
    public final ProviderHolder owner;

    public SessionLoader(final ProviderHolder owner) {
        this.owner = owner;
    }

    @Override
    public final f.c.a.k_2 load(final int attempt) {
        final CredentialsLoader loader = (CredentialsLoader) this.owner.provider;
        final f.c.a.k_2 sessionTask = loader.loadSession();
        final SessionContinuation continuation = new SessionContinuation(loader);
        final Executor executor = f.c.a.k_2.i;
        return sessionTask.g(new f.c.a.m_2(sessionTask, null, continuation), executor, null);
    }
}
