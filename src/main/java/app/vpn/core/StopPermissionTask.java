/*
 * Continuation that opens StartVPNServiceShadowActivity with extra:stop set to true, logs that it
 * did so, and returns the captured stop flag regardless of the input task.
 */
package app.vpn.core;

import android.content.Context;
import android.content.Intent;

import unified.vpn.sdk.StartVPNServiceShadowActivity;

public final class StopPermissionTask implements f.c.a.i_2 {
    public final VpnManager session;
    public final boolean stop;

    public StopPermissionTask(final VpnManager session, final boolean stop) {
        this.session = session;
        this.stop = stop;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        final Context context = this.session.contextHolder.context;
        context.startActivity(new Intent(context, StartVPNServiceShadowActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("extra:stop", true));
        this.session.logger.debug(null, "Stop permission dialog");
        return this.stop;
    }
}
