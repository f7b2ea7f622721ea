/*
 * Continuation that picks a transport descriptor from the list in task.k() and returns a
 * TransportEntry that pairs it with a transport instance. The instance is created on first use and
 * cached. The cache lives in the registry and is keyed by descriptor name and client config id, so
 * later calls with the same pair reuse the stored instance. It returns null when the list is null
 * or no descriptor matches.
 */
package app.vpn.core;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.lang.reflect.Constructor;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executors;

import app.vpn.util.SdkUtils;

public final class TransportFactoryTask implements f.c.a.i_2 {
    public final TransportRegistry registry;
    public final String transportName;
    public final ClientInfo config;
    public final TransportCallbacks provider;

    @Override
    public final Object a(f.c.a.k_2 task) {
        TransportRegistry registry = this.registry;
        String transportName = this.transportName;
        ClientInfo config = this.config;
        TransportCallbacks provider = this.provider;
        Objects.requireNonNull(registry);
        List list = (List) task.k();
        if (list != null) {
            TransportDescriptor descriptor;
            // An empty name picks a descriptor automatically only when exactly one is offered. In
            // every other case, names are compared exactly and the last match in the list wins. A
            // null name therefore matches nothing when several descriptors exist.
            if (TextUtils.isEmpty(transportName) && list.size() == 1) {
                descriptor = (TransportDescriptor) list.get(0);
            } else {
                descriptor = null;
                for (TransportDescriptor candidate : (List<TransportDescriptor>) list) {
                    if (candidate.getName().equals(transportName)) {
                        descriptor = candidate;
                    }
                }
            }
            TransportRegistry.LOGGER.debug(null, "Ensure transport: %s", descriptor);
            if (descriptor != null) {
                // Example: descriptor name "x" with config id "42" gives the cache key "x:42".
                String key = String.format("%s:%s", descriptor.getName(), config.getId());
                Transport transport = registry.transports.get(key);
                if (transport == null) {
                    SdkStorage storage;
                    // The same registry storage backs these credentials and is also passed to the
                    // transport constructor.
                    StoredCredentials credentials = new StoredCredentials(storage = registry.storage, "creds", registry.valueStorage, true);
                    TransportFactory factory = registry.transportFactory;
                    Objects.requireNonNull(factory);
                    try {
                        // The class named in the descriptor must have a public constructor that
                        // takes exactly Context, Bundle, ApiClient, TransportCallbacks and
                        // SdkStorage, in that order. Any failure in lookup, API client creation or
                        // construction is logged and leaves the transport null.
                        TransportFactory.LOGGER.debug(null, "Try to create transport for name %s", descriptor);
                        // the transport implementation is loaded by the class name from its descriptor
                        Constructor<?> constructor = Class.forName(descriptor.getSpec().getClassName())
                                .getConstructor(Context.class, Bundle.class, ApiClient.class, TransportCallbacks.class, SdkStorage.class);
                        // The transport receives an empty Bundle.
                        Bundle bundle = new Bundle();
                        Context context = factory.context;
                        ApiClient apiClient = SdkUtils.createApiClient(context, config, "4.0.0", SdkUtils.getDeviceInfo(context), credentials,
                                Executors.newSingleThreadExecutor());
                        transport = (Transport) constructor.newInstance(factory.context, bundle, apiClient, provider, storage);
                    } catch (Throwable e) {
                        TransportFactory.LOGGER.error(e, "");
                        transport = null;
                    }
                    // Stores the result under the key, so later calls for the same descriptor and
                    // config find it here instead of creating a new one.
                    registry.transports.put(key, transport);
                }
                // The entry holds a null transport when creation failed.
                return new TransportEntry(descriptor, transport);
            }
        }
        return null;
    }

    public TransportFactoryTask(TransportRegistry registry, String transportName, ClientInfo config, TransportCallbacks provider) {
        this.registry = registry;
        this.transportName = transportName;
        this.config = config;
        this.provider = provider;
    }
}
