/*
 * Posts each of the four StateListener callbacks to the given executor, as a task built from this
 * dispatcher and the call's arguments. The work runs wherever that executor places it, which may
 * be another thread. The order in which events are handled depends on the executor.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

import unified.vpn.sdk.ReconnectSettings;

public class ExecutorCallbackDispatcher implements StateListener {
    public final StateListener delegate;

    public final Executor executor;

    public ExecutorCallbackDispatcher(Executor executor, StateListener delegate) {
        this.executor = executor;
        this.delegate = delegate;
    }

    @Override
    public void onStateChanged(final String key, final boolean value) {
        this.executor.execute(new StateChangedTask(this, key, value));
    }

    @Override
    public void onStatusChanged(final VpnStatusInfo status, final VpnStrategy strategy) {
        this.executor.execute(new StatusChangedTask(this, status, strategy));
    }

    @Override
    public void onError(final ErrorInfo error) {
        this.executor.execute(new ErrorTask(this, error));
    }

    @Override
    public void onReconnectSettings(ReconnectSettings e) {
        this.executor.execute(new ReconnectSettingsTask(this, e));
    }
}
