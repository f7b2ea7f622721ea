/*
 * Holds an executor service and the SDK environment; its constructor only stores them.
 */
package app.vpn.core;

import java.util.concurrent.ExecutorService;

public class NotificationController {
    public final ExecutorService executor;
    public final SdkEnvironment environment;

    public NotificationController(ExecutorService executor, SdkEnvironment environment) {
        this.executor = executor;
        this.environment = environment;
    }
}
