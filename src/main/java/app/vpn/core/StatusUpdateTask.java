/*
 * A continuation that copies the task's value into the monitor's status and returns null.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.ConnectionStatus;

public final class StatusUpdateTask implements i_2 {
    public final ConnectionMonitor monitor;

    public StatusUpdateTask(ConnectionMonitor monitor) {
        this.monitor = monitor;
    }

    @Override
    public Object a(k_2 task) {
        // When n() is true, the monitor keeps its previous status instead of taking the task's
        // value.
        if (!task.n()) {
            monitor.status = (ConnectionStatus) task.k();
        }
        return null;
    }
}
