/*
 * Continuation that copies a ConnectionStatus from the finished task into a VpnStatus builder and
 * returns that builder. A null result leaves the builder's previous status unchanged.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionStatus;

public final class ConnectionStatusHolder implements f.c.a.i_2 {

    public final VpnStatus.Builder builder;

    public ConnectionStatusHolder(VpnStatus.Builder builder) {
        this.builder = builder;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        VpnStatus.Builder builder = this.builder;
        ConnectionStatus connectionStatus = (ConnectionStatus) task.k();
        if (connectionStatus != null) {
            builder.connectionStatus = connectionStatus;
        }
        return builder;
    }
}
