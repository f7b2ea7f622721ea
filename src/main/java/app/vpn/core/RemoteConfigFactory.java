/*
 * Service-locator factory type for the config service. It holds its inputs as final fields: a
 * context, the key-value storage, the API settings, a scoped cache storage and an executor.
 */
package app.vpn.core;

import android.content.Context;

import java.util.concurrent.Executor;

public class RemoteConfigFactory implements ServiceLocator.Factory<ConfigService> {
    public final Context context;
    public final KeyValueStorage storage;
    public final ApiSettings settings;
    public final ScopedStorage cacheStorage;
    public final Executor executor;

    public RemoteConfigFactory(Context context, KeyValueStorage storage, ApiSettings settings, ScopedStorage cacheStorage, Executor executor) {
        this.context = context;
        this.storage = storage;
        this.settings = settings;
        this.cacheStorage = cacheStorage;
        this.executor = executor;
    }
}
