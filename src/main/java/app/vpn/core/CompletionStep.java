/*
 * Continuation in a start. It stores the incoming task's result in the holder and sets the state
 * to CONNECTING_PERMISSIONS. It then requests the permission through StartVPNServiceShadowActivity
 * and passes the same result on.
 */
package app.vpn.core;

import f.c.a.h_2;
import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.StartVPNServiceShadowActivity;
import unified.vpn.sdk.VpnState;

/**
 * Keeps the credentials of the start and asks for the VPN permission.
 */
public final class CompletionStep implements i_2 {
    public final VpnController controller;
    public final h_2 resultHolder;

    public CompletionStep(VpnController controller, h_2 resultHolder) {
        this.controller = controller;
        this.resultHolder = resultHolder;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        // Saved before the permission request, so the holder keeps the result even when that
        // request ends with an exception.
        resultHolder.a = task.k();
        controller.vpnManager.setState(VpnState.CONNECTING_PERMISSIONS, true);
        k_2 permission = StartVPNServiceShadowActivity.start(controller.context, null);
        // When the permission task reports n(), its exception from j() is rethrown and task.k() is
        // not returned.
        if (permission.n()) {
            throw permission.j();
        }
        return task.k();
    }
}
