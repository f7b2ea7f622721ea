/*
 * A NetworkController that also keeps the context, event bus, scheduler and scheduled executor
 * passed to it, while the Wi-Fi and connectivity managers go to the base class. Its constructor
 * only stores these references and starts nothing.
 */
package app.vpn.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import java.util.concurrent.ScheduledExecutorService;

public class ModernNetworkController extends NetworkController {
    public final Context context;
    public final EventBus eventBus;
    public final Scheduler scheduler;
    public final ScheduledExecutorService executor;

    public ModernNetworkController(Context context, WifiManager wifiManager, ConnectivityManager connectivityManager, EventBus eventBus,
                                   Scheduler scheduler, ScheduledExecutorService executor) {
        super(wifiManager, connectivityManager);
        this.context = context;
        this.eventBus = eventBus;
        this.scheduler = scheduler;
        this.executor = executor;
    }
}
