/*
 * A continuation step that either fetches config from the backend or passes an earlier value on.
 * When the incoming task's k() value is null, it asks the backend through a TaskCallback and
 * continues with FetchContinuation on the service executor.
 */
package app.vpn.core;

import java.util.Objects;

public final class ConfigFetchStep implements f.c.a.i_2 {
    public final ConfigService service;

    public ConfigFetchStep(ConfigService configService) {
        this.service = configService;
    }

    @Override // f.c.a.i_2
    public final Object a(f.c.a.k_2 task) {
        ConfigService configService = this.service;
        Objects.requireNonNull(configService);
        if (task.k() == null) {
            BackendClient backendClient = configService.backendClient;
            Objects.requireNonNull(backendClient);
            TaskCallback callback = new TaskCallback<>();
            backendClient.backend.fetchConfig(callback);
            return callback.source.a.g(new FetchContinuation(configService), configService.executor, null);
        }
        // A non-null k() value is cast to CallbackData and wrapped as a new task, with no backend
        // call.
        return f.c.a.k_2.i((CallbackData) task.k());
    }
}
