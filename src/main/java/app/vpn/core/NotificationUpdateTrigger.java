/*
 * Ignores the incoming task, broadcasts a new NotificationUpdateEvent on the SdkCore singleton's
 * event bus, and returns null.
 */
package app.vpn.core;

import unified.vpn.sdk.NotificationUpdateEvent;

public final class NotificationUpdateTrigger implements f.c.a.i_2 {
    public static final NotificationUpdateTrigger INSTANCE = new NotificationUpdateTrigger();

    @Override
    public final Object a(f.c.a.k_2 task) {
        SdkCore.getInstance().eventBus.broadcast(new NotificationUpdateEvent());
        return null;
    }
}
