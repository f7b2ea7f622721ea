/*
 * Logs a connected message with the stored virtual location through the controller's logger and
 * yields null. It does this whatever the previous task holds.
 */
package app.vpn.core;

import android.os.Bundle;

import f.c.a.i_2;
import f.c.a.k_2;

public final class ReportStep implements i_2 {
    public final VpnController controller;
    public final String virtualLocation;
    public final Bundle extra;

    public ReportStep(VpnController controller, String virtualLocation, Bundle extra) {
        this.controller = controller;
        this.virtualLocation = virtualLocation;
        this.extra = extra;
    }

    @Override
    public Object a(k_2 task) {
        controller.logger.debug(null, "Connected to %s", virtualLocation);
        return null;
    }
}
