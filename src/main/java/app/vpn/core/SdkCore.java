/*
 * Builds the SDK's object graph from bindings that the service locator must already hold: the
 * event bus, key-value storage and Gson. It creates two single-thread scheduled executors. One
 * goes to the controller. The other is shared by the transports repository, remote VPN, VPN
 * manager and notifications. One state holder is shared by the remote VPN, the VPN manager and the
 * notification service, so all three see the same state. The notification service hears both
 * remote state changes and bus events.
 */
package app.vpn.core;

import android.content.Context;

import com.google.gson.Gson;

import okhttp3.OkHttpClient;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import f.c.a.k_2;

/**
 * The process singleton of the SDK: the service context the screen configures, the VPN
 * controller that connects and stops, its state and the notification that shows it.
 */
public class SdkCore {
    /**
     * An Executor taken from k_2.h, shared as the SDK's task executor.
     */
    public static final Executor TASK_EXECUTOR = k_2.h;

    public final Context context;
    public final EventBus eventBus;
    public final TransportsRepository service;
    public final VpnSettings settings = new VpnSettings(new VpnSettings.Builder());
    public final ControlManager controlManager = new ControlManager();
    public final ReceiverRegistry listeners = new ReceiverRegistry();
    public final RemoteVpn remote;
    public final VpnController controller;
    public final NotificationService notifications;

    public SdkCore(Context context) {
        this.context = context;
        ServiceLocator locator = ServiceLocator.getInstance();
        eventBus = locator.require(EventBus.class, null);
        // EventHub gets the same bus as a static field, so a second SdkCore would replace it
        // there.
        EventHub.bus = eventBus;
        KeyValueStorage storage = locator.require(KeyValueStorage.class, null);
        Gson gson = locator.require(Gson.class, null);
        ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
        ScheduledExecutorService serviceExecutor = Executors.newSingleThreadScheduledExecutor();
        SecurePreferences preferences = new SecurePreferences(context);
        service = new TransportsRepository(serviceExecutor, preferences, gson);
        VpnStateHolder stateHolder = new VpnStateHolder();
        remote = new RemoteVpn(stateHolder, serviceExecutor);
        SwitchableTransport transport = new SwitchableTransport(new TransportFactory(context), new SessionConfigReader(gson), service,
                new TransportSettings(), null, null);
        // Any change the repository reports clears the transport's cache, so cached transports
        // follow the stored ones.
        service.changeListeners.add(transport.transportCache::clear);
        VpnManager manager = new VpnManager(context, serviceExecutor, stateHolder, remote, transport, settings);
        // The partner API reads its token through a PrefsTokenStore with an empty suffix, which
        // means the unsuffixed token key.
        PartnerApi api = new PartnerApi(new HttpApiClient(new OkHttpClient(), k_2.h), new JsonEventSink(gson), preferences,
                new AuthSession(new PrefsTokenStore(storage, ""), remote), k_2.h);
        controller = new VpnController(context, executor, manager, api, storage, gson, service, settings);
        notifications = new NotificationService(context, serviceExecutor, new NotificationHolder(preferences), stateHolder);
        remote.stateListeners.add(notifications);
        eventBus.subscribe(notifications);
    }

    public static SdkCore getInstance() {
        // Reads the core from the init provider's component, so this fails if that component is
        // not yet set.
        return UnifiedSdkInitProvider.sdkComponent.core;
    }

    /**
     * A listener that the core hands out; it reaches the core through this$0.
     */
    public static class Listener {
        public final SdkCore this$0;

        public Listener(SdkCore core) {
            this.this$0 = core;
        }
    }
}
