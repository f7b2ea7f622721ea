/*
 * Continuation that moves to the next retry attempt. It ignores the finished task and calls the
 * owner's execute with the same name, version, loader, limit and listener, but with attempt
 * increased by one, and returns whatever execute returns.
 */
package app.vpn.core;

public final class RetryTask implements f.c.a.i_2 {
    public final RetryHelper owner;
    public final String name;
    public final String version;
    public final RetryHelper.Loader loader;
    public final int attempt;
    public final int limit;
    public final RetryHelper.Listener listener;

    public RetryTask(
            final RetryHelper owner,
            final String name,
            final String version,
            final RetryHelper.Loader loader,
            final int attempt,
            final int limit,
            final RetryHelper.Listener listener
    ) {
        this.owner = owner;
        this.name = name;
        this.version = version;
        this.loader = loader;
        this.attempt = attempt;
        this.limit = limit;
        this.listener = listener;
    }

    @Override
    public final Object a(final f.c.a.k_2 done) {
        return owner.execute(
                this.name,
                this.version,
                this.loader,
                this.attempt + 1,
                this.limit,
                this.listener
        );
    }
}
