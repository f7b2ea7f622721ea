// Stand-in for the VPN SDK's setup of an access: the carrier config goes where the SDK's partner API reads it.
package sdk.vpn.core;

import java.util.concurrent.Callable;

import app.vpn.core.TransportsRepository;

public class AccessTask implements Callable<Void> {
    public final TransportsRepository service;
    public final String key;
    public final VpnConfig config;
    public final CallbackWrapper callback;

    public AccessTask(TransportsRepository service, String key, VpnConfig config, CallbackWrapper callback) {
        this.service = service;
        this.key = key;
        this.config = config;
        this.callback = callback;
    }

    @Override
    public Void call() {
        service.preferences.edit()
                .storeString("sdk:config:extra:host", config.hosts.isEmpty() || config.hosts.get(0) == null ? "" : config.hosts.get(0))
                .storeString("sdk:config:extra:carrier", config.carrierId == null ? "" : config.carrierId)
                .save();
        callback.complete();
        return null;
    }
}
