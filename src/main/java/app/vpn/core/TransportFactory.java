package app.vpn.core;

import android.content.Context;

/**
 * What the tunnels are made with: the context and the executor each one gets.
 */
public class TransportFactory {
    public static final Logger LOGGER = new Logger("TransportFactory");

    public final Context context;
    public final ExecutorWrapper executorWrapper = new ExecutorWrapper();

    public TransportFactory(Context context) {
        this.context = context;
    }
}
