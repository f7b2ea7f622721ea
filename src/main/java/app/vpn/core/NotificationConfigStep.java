/*
 * A continuation that schedules a NotificationCallable on the notification service's executor. The
 * callable gets the SdkNotificationConfig taken from the incoming task's k() value and the
 * captured VPN state. The new task is returned, so the chain continues from it.
 */
package app.vpn.core;

import java.util.Objects;

import unified.vpn.sdk.SdkNotificationConfig;
import unified.vpn.sdk.VpnState;

public final class NotificationConfigStep implements f.c.a.i_2 {
    public final NotificationService service;
    public final VpnState state;

    public NotificationConfigStep(NotificationService notificationService, VpnState vpnState) {
        this.service = notificationService;
        this.state = vpnState;
    }

    @Override // f.c.a.i_2
    public final Object a(f.c.a.k_2 task) {
        NotificationService notificationService = this.service;
        VpnState vpnState = this.state;
        Objects.requireNonNull(notificationService);
        return f.c.a.k_2.a(new NotificationCallable(notificationService, vpnState, (SdkNotificationConfig) task.k()), notificationService.executor);
    }
}
