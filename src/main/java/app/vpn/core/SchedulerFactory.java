/*
 * Creates a scheduler service from a context and a scheduled executor. DEFAULT is zero.
 */
package app.vpn.core;

import android.content.Context;

import java.util.concurrent.ScheduledExecutorService;

public interface SchedulerFactory extends ConnectorConfig {
    int DEFAULT = 0;

    SchedulerService create(Context context, ScheduledExecutorService executor);
}
