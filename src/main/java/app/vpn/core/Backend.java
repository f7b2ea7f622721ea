package app.vpn.core;

import java.util.concurrent.Executor;

/**
 * The config backend of one client.
 */
public class Backend {
    public final ApiClient client;
    public final String version;
    public final ScopedStorage storage;
    public final Executor executor;

    public Backend(ApiClient client, String version, ScopedStorage storage, Executor executor) {
        this.client = client;
        this.version = version;
        this.storage = storage;
        this.executor = executor;
    }

    /**
     * Answers with the config stored for the client; there is no remote config server here.
     */
    public void fetchConfig(TaskCallback<CallbackData> callback) {
        callback.source.f(new CallbackData(storage.load("config"), 200));
    }
}
