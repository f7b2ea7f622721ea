/*
 * Continuation that applies a newly loaded VpnServiceConfig to a connection. It gives applyConfig
 * the previously applied config alongside the new one, then records the new one as the
 * controller's current config.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.VpnServiceConfig;

/**
 * Applies the loaded service config to the connection, against the one applied before.
 */
public final class ConfigApplyContinuation implements i_2 {
    public final VpnConfigController controller;
    public final VpnConnection connection;
    public final boolean retry;

    public ConfigApplyContinuation(VpnConfigController controller, VpnConnection connection, boolean retry) {
        this.controller = controller;
        this.connection = connection;
        this.retry = retry;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        // On n() the exception from j() is rethrown before anything is applied, so
        // controller.config keeps its old value.
        if (task.n()) {
            throw task.j();
        }
        VpnServiceConfig current = (VpnServiceConfig) task.k();
        // applyConfig must run before the assignment below, because its third argument is meant to
        // be the previous config; reversing the two lines would pass the new config twice.
        controller.applyConfig(connection, current, controller.config);
        controller.config = current;
        return null;
    }
}
