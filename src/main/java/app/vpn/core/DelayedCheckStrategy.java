/*
 * Holds a scheduler for delayed checks and the future of the pending check, which is null until
 * set.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;

public class DelayedCheckStrategy {
    public final ScheduledExecutorService scheduler;
    public ScheduledFuture pendingCheck;

    public DelayedCheckStrategy(ScheduledExecutorService scheduler) {
        this.scheduler = scheduler;
    }
}
