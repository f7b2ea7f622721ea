/*
 * Continuation that, when the value from task.k() is a non-null SessionConfig, tags it with reason
 * "a_network" and restarts the VPN through the listener's monitor, passing EmptyCallback as the
 * callback.
 */
package app.vpn.core;

import unified.vpn.sdk.SessionConfig;

public final class ConfigListener implements f.c.a.i_2 {
    public final NetworkMonitor.Listener listener;

    public ConfigListener(final NetworkMonitor.Listener listener) {
        this.listener = listener;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        final SessionConfig config = (SessionConfig) task.k();
        if (config != null) {
            config.setReason("a_network");
            this.listener.monitor.vpn.restart(config, EmptyCallback.INSTANCE);
        }
        // Returns null in both cases; a null config simply skips the restart.
        return null;
    }
}
