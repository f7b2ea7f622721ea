/*
 * Answers VpnServiceApi queries from the system ConnectivityManager. getConfig marks the network
 * as NONE when there is no active network and as CONNECTED otherwise. isActive and getNetworkState
 * are both derived from that config, so each of them queries the system again. onStartCommand
 * reports the type of the active network instead.
 */
package app.vpn.core;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.util.concurrent.ScheduledExecutorService;

public class ModernConnector implements VpnServiceApi {
    public final Context context;
    public final SdkSettings settings;
    public final ConnectorConfig config;

    public ModernConnector(Context context, SdkSettings settings, ScheduledExecutorService executor, ConnectorConfig config) {
        this.context = context;
        this.settings = settings;
        this.config = config;
    }

    @Override
    public ServiceConfig getConfig() {
        ServiceConfig.Builder builder = new ServiceConfig.Builder();
        builder.kind = context.getSystemService(ConnectivityManager.class).getActiveNetwork() == null ? NetworkStatus.Kind.NONE
                : NetworkStatus.Kind.CONNECTED;
        return new ServiceConfig(builder);
    }

    @Override
    public ServiceConfig.LinkInfo getLinkInfo() {
        return new ServiceConfig.LinkInfo();
    }

    @Override
    public boolean isActive() {
        return getConfig().kind != NetworkStatus.Kind.NONE;
    }

    @Override
    public ServiceConfig.IntentResult buildIntentResult(Intent intent) {
        return new ServiceConfig.IntentResult(intent);
    }

    @Override
    public ConnectionStatusNotifier getStatus() {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent) {
        NetworkInfo info = context.getSystemService(ConnectivityManager.class).getActiveNetworkInfo();
        // Returns the active network's type constant, or -1 when there is no active network.
        return info == null ? -1 : info.getType();
    }

    @Override
    public NetworkState.Status getNetworkState(Intent intent) {
        // The code is 1 when getConfig reports a network and 0 when it reports NONE.
        return new NetworkState.Status(isActive() ? 1 : 0);
    }
}
