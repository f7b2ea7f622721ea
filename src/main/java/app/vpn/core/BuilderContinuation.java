package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Completes the connection info builder with the loaded state.
 */
public final class BuilderContinuation implements i_2 {
    public final ConnectionInfo.Builder builder;

    public BuilderContinuation(ConnectionInfo.Builder builder) {
        this.builder = builder;
    }

    @Override
    public Object a(k_2 task) {
        return builder.build();
    }
}
