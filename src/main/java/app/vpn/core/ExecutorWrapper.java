/*
 * wrap returns the given executor itself and adds no behavior.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;

public class ExecutorWrapper {
    public ScheduledExecutorService wrap(ScheduledExecutorService executor) {
        return executor;
    }
}
