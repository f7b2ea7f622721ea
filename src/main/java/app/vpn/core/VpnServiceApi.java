/*
 * Interface through which the VPN service's config, link info, activity flag, connection status
 * and network state are read and start intents are handled; getConfig may return null.
 */
package app.vpn.core;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public interface VpnServiceApi {

    @Nullable
    ServiceConfig getConfig();

    ServiceConfig.LinkInfo getLinkInfo();

    boolean isActive();

    ServiceConfig.IntentResult buildIntentResult(@NonNull Intent intent);

    ConnectionStatusNotifier getStatus();

    int onStartCommand(Intent intent);

    NetworkState.Status getNetworkState(Intent intent);

}
