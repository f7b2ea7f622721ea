/*
 * ProxyBinder built from a VpnCallback that also keeps a reference to the owning
 * HydraProxyService.
 */
package app.vpn.core;

import unified.vpn.sdk.HydraProxyService;

public class ServiceBinderStub extends HydraProxyService.ProxyBinder {

    public final HydraProxyService hydraVpnService;

    public ServiceBinderStub(HydraProxyService service, VpnCallback callback) {
        super(callback);
        hydraVpnService = service;
    }
}
