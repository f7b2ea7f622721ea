/*
 * Scheduler that keeps the context and the scheduled executor it was built with, adding no
 * methods.
 */
package app.vpn.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public class SchedulerService implements Scheduler {
    public final Context context;
    public final ScheduledExecutorService executor;

    public SchedulerService(Context context, ScheduledExecutorService executor) {
        this.context = context;
        this.executor = executor;
    }
}
