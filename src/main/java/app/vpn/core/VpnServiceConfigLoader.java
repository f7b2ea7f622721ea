/*
 * Fetches the VPN service config from a content provider. It calls "get_vpn_config" through the
 * controller's context and returns the "vpn_config" parcelable from the reply bundle.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;
import java.util.concurrent.Callable;

import unified.vpn.sdk.VpnConfigProvider;
import unified.vpn.sdk.VpnServiceConfig;

public final class VpnServiceConfigLoader implements Callable {
    public final VpnConfigController serviceContext;

    public VpnServiceConfigLoader(VpnConfigController vpnConfigController) {
        this.serviceContext = vpnConfigController;
    }

    @Override
    public final Object call() {
        VpnConfigController vpnConfigController = this.serviceContext;
        Bundle bundle = vpnConfigController.context.getContentResolver().call(VpnConfigProvider.a(vpnConfigController.context), "get_vpn_config", (String) null, (Bundle) null);
        // A null reply fails here with NullPointerException, before any read from the bundle.
        Objects.requireNonNull(bundle);
        // getParcelable needs a class loader that can see the parcelable class; the bundle's
        // default loader may not find it.
        bundle.setClassLoader(VpnConfigController.class.getClassLoader());
        return (VpnServiceConfig) bundle.getParcelable("vpn_config");
    }
}
