/*
 * Picks a URL from a JSON config held in a resource. Each getUrl call rereads and parses the
 * resource, chooses domains according to the inherited vpnState, and hands them with the entry to
 * pickUrl.
 */
package app.vpn.core;

import android.text.TextUtils;

import java.util.List;

import unified.vpn.sdk.VpnState;

import com.google.gson.Gson;

public class EmbeddedConfigUrlProvider extends BaseUrlProvider {
    public final ResourceReader configSource;
    public final int resourceId;

    public EmbeddedConfigUrlProvider(Gson gson, SdkConfigStore configStore, UrlHealthTracker urlHealthTracker, EventBus eventBus, ResourceReader reader, int resourceId) {
        super(gson, configStore, urlHealthTracker, eventBus);
        this.configSource = reader;
        this.resourceId = resourceId;
    }

    @Override
    public String getUrl() {
        VpnState vpnState = this.vpnState;
        try {
            UrlConfig.Entry entry = gson.fromJson(this.configSource.read(this.resourceId), UrlConfig.Entry.class);
            // An entry missing hosts, domains or urls gives null. So does any exception from
            // reading or parsing, including a null entry, which is logged instead of thrown.
            if (entry.hosts != null && entry.domains != null && entry.urls != null) {
                // Any state other than CONNECTED, null included, passes true to selectDomains.
                List<String> domains = entry.selectDomains(vpnState != VpnState.CONNECTED);
                Logger logger = BaseUrlProvider.LOGGER;
                logger.debug(null, "Got domains from embedded config: %s", TextUtils.join(", ", domains));
                String url = pickUrl(entry, domains);
                logger.debug(null, "Return url from embedded config: %s state: %s", url, vpnState);
                return url;
            }
        } catch (Throwable th) {
            BaseUrlProvider.LOGGER.error(th, "");
        }
        return null;
    }
}
