/*
 * Continuation that takes the ConnectionInfo.Builder from task.k(), starts the owner's
 * source.load(), and chains a BuilderContinuation for that builder on
 * ConnectionInfoLoader.EXECUTOR, returning the chained task.
 */
package app.vpn.core;

public final class ResultMapper implements f.c.a.i_2 {
    public final ConnectionInfoLoader owner;

    public ResultMapper(final ConnectionInfoLoader owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        final ConnectionInfo.Builder builder = (ConnectionInfo.Builder) task.k();
        return this.owner.source.load().e(new BuilderContinuation(builder), ConnectionInfoLoader.EXECUTOR, null);
    }
}
