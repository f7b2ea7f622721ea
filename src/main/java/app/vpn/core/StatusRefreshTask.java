/*
 * When the incoming task's value is the Boolean.TRUE instance, requests a status from the SdkCore
 * listener's remote and chains StatusUpdateTask onto it. The comparison is by reference, and any
 * other value, including null, does nothing.
 */
package app.vpn.core;

public final class StatusRefreshTask implements f.c.a.i_2 {
    public final ConnectionMonitor monitor;

    public StatusRefreshTask(ConnectionMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        ConnectionMonitor monitor = this.monitor;
        if (task.k() == Boolean.TRUE) {
            ((SdkCore.Listener) monitor.listener).this$0.remote.requestStatus()
                    .e(new StatusUpdateTask(monitor), f.c.a.k_2.i, null);
        }
        return null;
    }
}
