/*
 * Callable that shuts down the network API of the holder's connection, if one is present. It holds
 * that connection's monitor while doing so, which serializes it with other code that locks the
 * same object.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class TunnelHolderStopper implements Callable {

    public final TunnelHolder holder;

    public TunnelHolderStopper(TunnelHolder holder) {
        this.holder = holder;
    }

    @Override
    public final Object call() {
        TunnelHolder holder = this.holder;
        NetworkApi api;
        synchronized (holder.connection) {
            api = ((ApiConnection) holder.connection).api;
            if (api != null) {
                api.shutdown();
            }
        }
        return null;
    }
}
