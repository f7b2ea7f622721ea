/*
 * Runnable that forwards one ReconnectSettings value to the dispatcher's delegate through
 * onReconnectSettings. Both are captured at construction, so the call can run later on whichever
 * thread executes it.
 */
package app.vpn.core;

import unified.vpn.sdk.ReconnectSettings;

public final class ReconnectSettingsTask implements Runnable {
    public final ExecutorCallbackDispatcher server;
    public final ReconnectSettings settings;

    @Override
    public final void run() {
        ExecutorCallbackDispatcher server = this.server;
        ReconnectSettings settings = this.settings;
        server.delegate.onReconnectSettings(settings);
    }

    public ReconnectSettingsTask(ExecutorCallbackDispatcher server, ReconnectSettings settings) {
        this.server = server;
        this.settings = settings;
    }
}
