/*
 * Casts the value from task.k() to VpnStartArguments. When arguments are present, it queues an
 * AlwaysOnConnectStep on the controller's serviceReady task; when they are absent, it only logs.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;
import unified.vpn.sdk.VpnStartArguments;

public final class AlwaysOnStartStep implements i_2 {
    public final VpnController holder;

    @Override
    public final Object a(k_2 task) {
        // Any failure, including a ClassCastException from the cast, is logged and swallowed, so
        // the method always returns null.
        try {
            VpnStartArguments args = (VpnStartArguments) task.k();
            if (args != null) {
                holder.logger.debug(null, "Got start arguments %s", args);
                // The connect step is attached to serviceReady.task, so it runs after that task
                // and carries these arguments with it.
                holder.serviceReady.task.e(new AlwaysOnConnectStep(args), k_2.i, null);
            } else {
                holder.logger.debug(null, "No start arguments for vpn always on");
            }
        } catch (Throwable th) {
            holder.logger.error(th, "");
        }
        return null;
    }

    public AlwaysOnStartStep(VpnController holder) {
        this.holder = holder;
    }
}
