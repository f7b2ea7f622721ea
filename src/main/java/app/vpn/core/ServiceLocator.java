/*
 * Process-wide registry from a contract class to a Binding that holds a ready instance or a
 * factory. bind stores instances. lookup returns a bound instance, or for a factory binding builds
 * a ConfigService from hint values. require turns a null lookup into an exception.
 */
package app.vpn.core;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.Executors;

import vpn.backend.client.BackendFactory;

public class ServiceLocator {

    /**
     * Created lazily in getInstance, which is synchronized so that concurrent first calls share
     * one instance.
     */
    public static ServiceLocator instance;

    /**
     * Keyed by contract class; a later bind for the same class replaces the earlier binding.
     */
    public final Map<Class, Binding> bindings = new HashMap<>();

    public static synchronized ServiceLocator getInstance() {
        if (instance == null) {
            instance = new ServiceLocator();
        }
        return instance;
    }

    public static class Binding {
        public final Object value;
        public final Factory factory;

        public Binding(Object value, Factory factory) {
            this.value = value;
            this.factory = factory;
        }

    }

    public interface Factory<T> {

    }

    @SuppressWarnings("unchecked")
    public <T> T lookup(Class<T> contract, Map<String, Object> hints) {
        // When a binding has both an instance and a factory, the instance is returned and the
        // factory is ignored.
        final Binding entry = bindings.get(contract);
        ConfigService service = null;
        if (entry != null) {
            if (entry.value != null) {
                return (T) entry.value;
            } else if (entry.factory != null) {
                // Every registered factory is treated as the remote config factory
                RemoteConfigFactory configFactory = (RemoteConfigFactory) entry.factory;
                Objects.requireNonNull(configFactory);
                // A ConfigService is built only when hints contain a non-null "client". Otherwise
                // the method falls through to return null, and require then throws.
                if (hints != null) {
                    ApiClient client = (ApiClient) hints.get("client");
                    if (client != null) {
                        Backend backend = (Backend) hints.get("backend");
                        // Without a "backend" hint, a new backend is built from the factory's
                        // context with "remote-config" scoped storage and its own single-thread
                        // executor.
                        if (backend == null) {
                            // require throws IllegalArgumentException if no StorageProvider is
                            // bound, so one must be bound before this path runs.
                            StorageProvider storageProvider = getInstance().require(StorageProvider.class, null);
                            Context context = configFactory.context;
                            backend = BackendFactory.create(context, client, "4.0.0", BackendFactory.deviceInfo(context),
                                    new ScopedStorage(configFactory.storage, "remote-config", storageProvider), Executors.newSingleThreadExecutor());
                        }
                        // Likewise needs a bound ConfigParser or throws.
                        ConfigParser parser = getInstance().require(ConfigParser.class, null);
                        // The client id is given both to the service and to its cache.
                        service = new ConfigService(configFactory.settings, new BackendClient(backend), client.getId(),
                                new ConfigCache(configFactory.cacheStorage, parser, client.getId()), configFactory.executor);
                    }
                }
            }
        }
        // Null when the class is unbound, the binding is empty, or the factory path had no client
        // hint.
        return (T) service;
    }

    public <T> T require(Class<T> contract, Map<String, Object> hints) {
        final T instance = lookup(contract, hints);
        if (instance == null) {
            // For example, require on an unbound class throws with "Cannot find instance/factory
            // for" followed by its canonical name.
            throw new IllegalArgumentException("Cannot find instance/factory for "
                    + contract.getCanonicalName());
        }
        return instance;
    }

    @SuppressWarnings("UnusedReturnValue")
    public <T> T bind(Class<T> contract, T instance, T defaultInstance) {
        // A null instance binds the default instead, so bind(X.class, null, d) stores and returns
        // d. If both are null, the binding holds null and lookup returns null.
        if (instance == null) {
            bindings.put(contract, new Binding(defaultInstance, null));
            return defaultInstance;
        } else {
            bindings.put(contract, new Binding(instance, null));
            return instance;
        }
    }
}
