package app.vpn.core;

import android.os.Bundle;

import f.c.a.h_2;
import f.c.a.i_2;
import f.c.a.k_2;

/**
 * A start that failed or was cancelled while connecting leaves the tunnel stopped and the VPN
 * idle; a start refused for the state it found changes nothing.
 */
public final class FinishStep implements i_2 {
    public final VpnController controller;
    public final Bundle extra;
    public final String reason;
    public final h_2 resultHolder;

    public FinishStep(VpnController controller, Bundle extra, String reason, h_2 resultHolder) {
        this.controller = controller;
        this.extra = extra;
        this.reason = reason;
        this.resultHolder = resultHolder;
    }

    @Override
    public Object a(k_2 task) {
        if ((task.n() || task.l()) && controller.stateHolder.isConnecting()) {
            controller.logger.error(task.j(), "Start for %s failed", reason);
            controller.vpnManager.transport.stopVpn();
            controller.vpnManager.stopResult = null;
            controller.vpnManager.remoteVpn.reset();
        }
        return task;
    }
}
