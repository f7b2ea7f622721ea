/*
 * Callable that finds the VPN config provider's Uri from the controller's context and invokes its
 * reset-to-default method through ContentResolver.call, with no argument or extras, then returns
 * null.
 */
package app.vpn.core;

import android.net.Uri;

import java.util.concurrent.Callable;

import unified.vpn.sdk.VpnConfigProvider;

public final class ConfigResetTask implements Callable {
    public final VpnConfigController context;

    @Override
    public final Object call() {
        VpnConfigController controller = this.context;
        Uri uri = VpnConfigProvider.getUri(controller.context);
        controller.context.getContentResolver().call(uri, "reset_to_default_vpn_config", null, null);
        return null;
    }

    public ConfigResetTask(VpnConfigController context) {
        this.context = context;
    }
}
