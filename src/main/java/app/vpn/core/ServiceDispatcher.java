/*
 * Gathers what a dispatch to the service needs: the Android context, a service resolver, a work
 * executor, a separate callback executor and a bind flag, all fixed at construction.
 */
package app.vpn.core;

import android.content.Context;

import java.util.concurrent.Executor;

public class ServiceDispatcher {
    public final Context context;
    public final ServiceResolver resolver;
    public final Executor executor;
    public final Executor callbackExecutor;
    public final boolean bind;
    /**
     * Starts as VpnCallback.EMPTY rather than null, and unlike the other fields it is not final,
     * so it can be replaced.
     */
    public VpnCallback callback = VpnCallback.EMPTY;

    public ServiceDispatcher(Context context, ServiceResolver resolver, Executor executor, Executor callbackExecutor, boolean bind) {
        this.context = context;
        this.resolver = resolver;
        this.executor = executor;
        this.callbackExecutor = callbackExecutor;
        this.bind = bind;
    }
}
