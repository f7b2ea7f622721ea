/*
 * Callable that builds a new VpnServiceConfigLoader for the controller on each call and returns
 * that loader's result.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class ConfigLoadCall implements Callable {
    public final VpnConfigController controller;

    public ConfigLoadCall(VpnConfigController controller) {
        this.controller = controller;
    }

    @Override
    public Object call() {
        return new VpnServiceConfigLoader(controller).call();
    }
}
