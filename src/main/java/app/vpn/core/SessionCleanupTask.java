/*
 * Continuation that inspects the manager's listener collection while holding the VpnManager class
 * lock, then returns task.k() cast to ApiResponse.
 */
package app.vpn.core;

import java.util.Iterator;
import java.util.Objects;

/**
 * Listener access happens while holding the VpnManager class lock.
 */
public final class SessionCleanupTask implements f.c.a.i_2 {
    public final VpnManager manager;

    @Override
    public final Object a(f.c.a.k_2 task) {
        VpnManager manager = this.manager;
        // Fails with NullPointerException if the task was built without a manager.
        Objects.requireNonNull(manager);
        synchronized (VpnManager.class) {
            Iterator<VpnManager.Listener> iterator = manager.listeners.iterator();
            if (iterator.hasNext()) {
                Objects.requireNonNull(iterator.next());
                throw null;
            }
        }
        // The cast throws ClassCastException if task.k() is not an ApiResponse. A null value
        // passes through unchanged.
        return (ApiResponse) task.k();
    }

    public SessionCleanupTask(VpnManager manager) {
        this.manager = manager;
    }
}
