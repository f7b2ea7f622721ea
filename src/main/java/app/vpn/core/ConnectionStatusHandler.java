/*
 * Continuation that stores the first ConnectionStatus a ConnectionStatusWatcher sees and schedules
 * a CheckTask to run 30 seconds later. It reads and writes lastStatus and scheduledCheck only
 * while holding watcher.lock, so two runs of this continuation cannot both schedule a check.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import unified.vpn.sdk.ConnectionStatus;

public final class ConnectionStatusHandler implements f.c.a.i_2 {
    public final ConnectionStatusWatcher owner;

    public ConnectionStatusHandler(final ConnectionStatusWatcher owner) {
        this.owner = owner;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        final ConnectionStatusWatcher watcher = this.owner;
        synchronized (watcher.lock) {
            // Only the first call schedules anything; once lastStatus is non-null, later calls
            // fall through and return null.
            if (watcher.lastStatus == null) {
                watcher.lastStatus = (ConnectionStatus) task.k();
                final ScheduledExecutorService scheduler = watcher.scheduler;
                final f.c.a.d_2 token = watcher.cancellationSource.f();
                final ConnectionStatusWatcher.CheckTask checkTask = new ConnectionStatusWatcher.CheckTask(
                        watcher.transport, watcher, token, watcher.callback, 1);
                // The returned future is kept in scheduledCheck, and the check receives the token
                // taken from cancellationSource.f().
                watcher.scheduledCheck = scheduler.schedule(checkTask, 30L, TimeUnit.SECONDS);
            }
            return null;
        }
    }
}
