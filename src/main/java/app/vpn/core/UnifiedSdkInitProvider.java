/*
 * ContentProvider used to initialize the SDK: Android creates providers at process start, before
 * Application.onCreate, and onCreate here fills the ServiceLocator singleton with the SDK's
 * services. Optional component classes are read as JSON specs from the SDK environment. Some
 * services go through bind with a spec-built instance plus a built-in default, while the rest are
 * put directly into the bindings map. Objects such as the Gson parser, key-value storage, event
 * bus and notification controller are created once and reused by later components, so construction
 * order matters.
 */
package app.vpn.core;

import android.annotation.SuppressLint;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import unified.vpn.sdk.CaptivePortalReconnectionHandler;
import unified.vpn.sdk.SdkConfigRotatorExceptionHandler;
import unified.vpn.sdk.SwitchableCredentialsSource;
import unified.vpn.sdk.TransportFallbackHandler;

import com.anchorfree.toolkit.clz.ClassInflator;
import com.google.gson.Gson;
import com.google.gson.internal.Primitives;

/**
 * Регистрирует зависимости SDK при создании провайдера.
 */
public class UnifiedSdkInitProvider extends ContentProvider {

    public static final Logger log = new Logger("UnifiedSDKInitProvider");

    /**
     * Assigned at the end of onCreate, after every binding is in place, so it is not assigned when
     * an earlier step throws.
     */
    @SuppressLint("StaticFieldLeak")
    public static SdkComponent sdkComponent;

    private static final String CALL_INIT = "init";

    @Override
    public boolean onCreate() {
        log.debug(null, "onCreate");
        // A null context fails here with a NullPointerException rather than later inside some
        // component.
        Context context = Objects.requireNonNull(getContext());
        SdkEnvironment sdkEnvironment = new SdkEnvironment(context);

        // One Gson instance parses the specs. It is also shared with the session factory, the API
        // probe, the transport selector and the remote file loader, and is bound as Gson.
        Gson requestFactory = SwitchableCredentialsSource.createParser();
        ServiceLocator locator = ServiceLocator.getInstance();

        ComponentSpecs specs;
        // Any failure while reading or parsing the deps entry, and a JSON null, falls back to
        // default ComponentSpecs, so a bad entry does not stop provider creation. For a
        // non-primitive class, Primitives.wrap returns the class itself, so this is a plain
        // checked cast.
        try {
            specs = (ComponentSpecs) Primitives.wrap(ComponentSpecs.class).cast(
                            requestFactory.fromJson(
                                    sdkEnvironment.readString(
                                            "unified.vpn.sdk.deps"
                                    ),
                                    ComponentSpecs.class
                            )
                    );
            if (specs == null) {
                specs = new ComponentSpecs();
            }
        } catch (Throwable e) {
            // no custom component specs
            specs = new ComponentSpecs();
        }

        // bind receives the spec-built storage plus SharedPrefsStorage as the default. Its return
        // value is the storage that every later consumer here uses, including the token provider,
        // URL health tracker, probes and transport preferences.
        KeyValueStorage storageProvider = locator.bind(
                KeyValueStorage.class,
                (KeyValueStorage) ClassInflator.getInstance().instantiate(specs.keyValueStorageSpec),
                new SharedPrefsStorage(context)
        );

        // The parsed specs are bound as well, and ServerSorter gets LruServerSorter with no spec
        // override.
        locator.bindings.put(ComponentSpecs.class, new ServiceLocator.Binding(specs, null));
        locator.bindings.put(ServerSorter.class, new ServiceLocator.Binding(new LruServerSorter(), null));
        ProbeService probeService = ClassInflator.getInstance().instantiate(specs.probeSpec);
        int probeDefault = ProbeService.DEFAULT;
        // The probe service follows the same spec-or-default pattern, with ProbeDefaults.INSTANCE
        // as the default.
        locator.bind(
                ProbeService.class,
                probeService,
                ProbeDefaults.INSTANCE
        );
        // A single TokenProvider is bound and also passed into the default session source, so both
        // hold the same instance.
        TokenProvider tokenProvider = new TokenProvider(storageProvider);
        locator.bindings.put(TokenProvider.class, new ServiceLocator.Binding(tokenProvider, null));
        // The default session source combines a URL health tracker over the shared storage with
        // the parser, the token provider and the environment.
        locator.bind(
                SessionSource.class,
                ClassInflator.getInstance().instantiate(specs.sessionSourceSpec),
                new ProtocolSessionFactory(
                        new UrlHealthTracker(
                                storageProvider
                        ),
                        requestFactory,
                        tokenProvider,
                        sdkEnvironment
                )
        );
        // HTTP calls run on their own single-thread executor.
        HttpExecutor httpExecutor = new HttpExecutor(
                Executors.newSingleThreadExecutor()
        );
        locator.bindings.put(HttpExecutor.class, new ServiceLocator.Binding(httpExecutor, null));

        ExecutorService sirExecutorService = f.c.a.k_2.h;
        Executor uiExecutorService = f.c.a.k_2.j;
        ExecutorService executorService = Executors.newSingleThreadExecutor();
        ServiceResolver serviceResolver = new ServiceResolver();

        // The dispatcher gets k_2.h plus a new single-thread executor of its own. The
        // ServiceConnector that wraps it is bound and is also reused by the traffic notification
        // service.
        ServiceDispatcher dispatcher = new ServiceDispatcher(
                context,
                serviceResolver,
                sirExecutorService,
                executorService,
                true
        );
        ServiceConnector serviceLocator = new ServiceConnector(dispatcher);
        locator.bindings.put(ServiceConnector.class, new ServiceLocator.Binding(serviceLocator, null));
        locator.bindings.put(Gson.class, new ServiceLocator.Binding(requestFactory, null));

        // The event bus is shared with the newer network controller and with the remote file
        // loader.
        EventBus eventBus = new EventBus(context);
        locator.bindings.put(EventBus.class, new ServiceLocator.Binding(eventBus, null));

        ExecutorService executor = Executors.newSingleThreadExecutor();
        // Notification work runs on its own single thread. The controller is reused by the traffic
        // notification service and the file loader.
        NotificationController notificationManager = new NotificationController(
                executor,
                sdkEnvironment
        );
        locator.bindings.put(NotificationController.class, new ServiceLocator.Binding(notificationManager, null));
        locator.bindings.put(SdkEnvironment.class, new ServiceLocator.Binding(sdkEnvironment, null));
        locator.bindings.put(DeviceInfoProvider.class, new ServiceLocator.Binding(new DeviceInfoProvider(sdkEnvironment), null));
        int schedulerDefault = SchedulerFactory.DEFAULT;
        // The constructor reference lets ConnectorFactory create SchedulerService instances
        // itself. These are separate from the one bound as Scheduler below, which uses its own
        // scheduled thread.
        SchedulerFactory connectorFactory = SchedulerService::new;

        ScheduledExecutorService service = Executors.newSingleThreadScheduledExecutor();
        SchedulerService workerFactory = new SchedulerService(context, service);
        locator.bindings.put(Scheduler.class, new ServiceLocator.Binding(workerFactory, null));
        // Connectivity is checked by a group of two probes, the API probe first and the
        // environment probe second, both over the shared storage.
        ArrayList<ConnectivityProbe> probes = new ArrayList<>();
        probes.add(
                new ApiConnectivityProbe(
                        requestFactory,
                        storageProvider
                )
        );
        probes.add(
                new EnvConnectivityProbe(
                        sdkEnvironment,
                        storageProvider
                )
        );
        ConnectivityProbeGroup httpConnectivityChecker = new ConnectivityProbeGroup(probes);

        Logger logger = NetworkController.log;

        NetworkController wifiNetworkController;
        final WifiManager wifiManager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Android 10 (API 29) and later get ModernNetworkController, which also receives the event
        // bus, the scheduler and its own scheduled thread. Older versions use
        // LegacyNetworkController with only the Wi-Fi and connectivity managers.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            wifiNetworkController = new ModernNetworkController(
                    context,
                    wifiManager,
                    connectivityManager,
                    eventBus,
                    workerFactory,
                    Executors.newSingleThreadScheduledExecutor()
            );
        } else {
            wifiNetworkController = new LegacyNetworkController(
                    wifiManager,
                    connectivityManager
            );
        }

        // The bound NetworkSubscription pairs the platform network controller with the
        // connectivity probe group.
        NetworkSubscription subscription = new NetworkSubscription(
                wifiNetworkController,
                httpConnectivityChecker
        );

        locator.bindings.put(
                NetworkSubscription.class,
                new ServiceLocator.Binding(subscription, null)
        );
        // One TransportSelector is bound and also given to the fallback handler, so both use the
        // same instance.
        TransportSelector transportSelector = new TransportSelector(requestFactory);
        locator.bindings.put(TransportSelector.class, new ServiceLocator.Binding(transportSelector, null));
        locator.bindings.put(TransportFallbackHandler.class,
                new ServiceLocator.Binding(new TransportFallbackHandler(transportSelector), null)
        );

        locator.bindings.put(CaptivePortalReconnectionHandler.class, new ServiceLocator.Binding(new CaptivePortalReconnectionHandler(3), null));
        locator.bindings.put(SdkConfigRotatorExceptionHandler.class, new ServiceLocator.Binding(new SdkConfigRotatorExceptionHandler(3), null));

        // ConnectorFactory must exist before TrafficStatsStorage, which takes it as a constructor
        // argument.
        ConnectorFactory factory = new ConnectorFactory(
                context,
                new ConnectivityInfo(
                        context
                ),
                connectorFactory
        );
        locator.bindings.put(ConnectorFactory.class, new ServiceLocator.Binding(factory, null));

        // TransportPreferences is built over the shared key-value storage.
        TransportSelectionHandler selectedTransportHandler = new TransportSelectionHandler(
                context,
                new TransportPreferences(
                        storageProvider
                )
        );
        TrafficStatsStorage trafficStatsStorage = new TrafficStatsStorage(
                context,
                factory
        );
        locator.bindings.put(TrafficStatsStorage.class, new ServiceLocator.Binding(trafficStatsStorage, null));

        locator.bindings.put(
                TransportSelectionHandler.class,
                new ServiceLocator.Binding(selectedTransportHandler, null)
        );

        // Traffic notifications run on their own single-thread executor and use the notification
        // controller, stats storage and service connector built above.
        locator.bindings.put(TrafficNotificationService.class,
                new ServiceLocator.Binding(
                        new TrafficNotificationService(
                                notificationManager,
                                Executors.newSingleThreadExecutor(),
                                trafficStatsStorage,
                                serviceLocator
                        ),
                        null
                )
        );

        // Unlike the other entries, the loader goes in the second Binding slot and the first slot
        // is left null.
        locator.bindings.put(RemoteFileLoader.class,
                new ServiceLocator.Binding(
                        null,
                        new DefaultRemoteFileLoader(
                                context,
                                notificationManager,
                                requestFactory,
                                storageProvider,
                                eventBus
                        )
                )
        );

        // One ClientIpHandler is both bound and passed to the SecurityController, so the two share
        // it.
        ClientIpHandler clientIpHandler = new ClientIpHandler(context);
        SecurityController securityManager = new SecurityController(context, clientIpHandler);
        locator.bindings.put(
                ClientIpHandler.class,
                new ServiceLocator.Binding(clientIpHandler, null)
        );
        locator.bindings.put(
                SecurityController.class,
                new ServiceLocator.Binding(securityManager, null)
        );

        sdkComponent = new SdkComponent(
                context
        );

        // Returning true reports the provider as loaded.
        return true;
    }

    /**
     * Only the init method is handled: it returns a bundle with done set to true, which a caller
     * can use to confirm that onCreate has run. Any other method goes to the default
     * ContentProvider behaviour.
     */
    @Override
    public Bundle call(
            final String method,
            final String arg,
            final Bundle extras
    ) {
        if (CALL_INIT.equals(method)) {
            Bundle bundle = new Bundle();
            bundle.putBoolean(
                    "done",
                    true
            );
            return bundle;
        }
        return super.call(method, arg, extras);
    }


    /**
     * The provider serves no data: query, getType and insert return null, and delete and update
     * report zero rows.
     */
    @Override
    public Cursor query(
            Uri uri,
            String[] projection,
            String selection,
            String[] selectionArgs,
            String sortOrder
    ) {
        return null;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(
            Uri uri,
            ContentValues values
    ) {
        return null;
    }

    @Override
    public int delete(
            Uri uri,
            String selection,
            String[] selectionArgs
    ) {
        return 0;
    }

    @Override
    public int update(
            Uri uri,
            ContentValues values,
            String selection,
            String[] selectionArgs
    ) {
        return 0;
    }

    /**
     * The framework default for this overload forwards to call(method, arg, extras), so init
     * requests that carry an authority still reach the handler above.
     */
    @Override
    public Bundle call(
            final String authority,
            final String method,
            final String arg,
            final Bundle extras
    ) {
        return super.call(
                authority,
                method,
                arg,
                extras
        );
    }
}
