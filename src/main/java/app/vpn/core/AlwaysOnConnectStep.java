package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.VpnStartArguments;

/**
 * Connects with the saved start arguments once the service is ready (VPN always-on).
 */
public final class AlwaysOnConnectStep implements i_2 {
    public final VpnStartArguments arguments;

    public AlwaysOnConnectStep(VpnStartArguments arguments) {
        this.arguments = arguments;
    }

    @Override
    public Object a(k_2 task) {
        VpnController controller = (VpnController) task.k();
        controller.start(arguments, false, "a_always_on", StartCallbacks::onResult);
        return null;
    }
}
