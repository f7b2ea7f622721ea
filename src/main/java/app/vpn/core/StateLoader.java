/*
 * RetryHelper loader that records the cache key for its request and then loads credentials.
 * LoadCredentialsCallable runs on the loader's executor, and CredentialsContinuation follows on
 * k_2.i.
 */
package app.vpn.core;

public final class StateLoader implements RetryHelper.Loader {
    public final ProviderHolder owner;
    public final CredentialsRequest params;

    public StateLoader(final ProviderHolder owner, final CredentialsRequest params) {
        this.owner = owner;
        this.params = params;
    }

    @Override
    public final f.c.a.k_2 load(final int attempt) {
        final CredentialsLoader loader = (CredentialsLoader) this.owner.provider;
        final CredentialsCache cache = (CredentialsCache) loader.cache;
        // The key joins location, carrier and mode with no separator; for example, "de", "a" and
        // "b" give "deab". It is stored in cache.currentKey before loading starts.
        final String key = cache.currentKey = this.params.getLocation()
                .concat(this.params.getCarrier().concat(this.params.getMode()));
        CredentialsCache.LOGGER.debug(null, "Will load for %s", key);
        return f.c.a.k_2.a(new LoadCredentialsCallable(loader, this.params), loader.executor)
                .g(new CredentialsContinuation(loader, this.params), f.c.a.k_2.i, null);
    }
}
