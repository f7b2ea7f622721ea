package app.vpn.core;

import com.google.gson.Gson;

import java.net.URL;
import java.util.List;

import unified.vpn.sdk.VpnState;

/**
 * Picks the base URL of the SDK's backend among the configured ones, by the VPN state.
 */
public abstract class BaseUrlProvider {
    public static final Logger LOGGER = new Logger("BaseUrlProvider");

    public final Gson gson;
    public final SdkConfigStore configStore;
    public final UrlHealthTracker urlHealthTracker;
    public volatile VpnState vpnState = VpnState.IDLE;

    public BaseUrlProvider(Gson gson, SdkConfigStore configStore, UrlHealthTracker urlHealthTracker, EventBus eventBus) {
        this.gson = gson;
        this.configStore = configStore;
        this.urlHealthTracker = urlHealthTracker;
    }

    public abstract String getUrl();

    /**
     * The first URL of the entry on one of the domains that has not failed last.
     */
    public String pickUrl(UrlConfig.Entry entry, List<String> domains) {
        String picked = null;
        for (String url : entry.urls) {
            for (String domain : domains) {
                if (url.contains(domain) && (picked == null || urlHealthTracker.getFailTime(url) < urlHealthTracker.getFailTime(picked))) {
                    picked = url;
                }
            }
        }
        return picked;
    }
}
