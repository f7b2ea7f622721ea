/*
 * Bundles the pieces used to fetch a client's remote config: API settings carrying a timeout, the
 * backend client, the client id, a ConfigCache and an executor. All of them are set once in the
 * constructor.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

/**
 * The remote config of a client, fetched through the backend.
 */
public class ConfigService {
    public final ApiSettings settings;
    public final BackendClient backendClient;
    public final String clientId;
    public final ConfigCache cache;
    public final Executor executor;

    public ConfigService(ApiSettings settings, BackendClient backendClient, String clientId, ConfigCache cache, Executor executor) {
        this.settings = settings;
        this.backendClient = backendClient;
        this.clientId = clientId;
        this.cache = cache;
        this.executor = executor;
    }
}
