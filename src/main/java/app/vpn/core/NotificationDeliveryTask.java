/*
 * When run, stores the notification data in the notification state of the notifier's vpn. It only
 * replaces state.data, so any visible effect depends on what later reads that field.
 */
package app.vpn.core;

import unified.vpn.sdk.NotificationData;

public final class NotificationDeliveryTask implements Runnable {
    public final VpnNotifier notifier;
    public final NotificationData notificationData;

    public NotificationDeliveryTask(VpnNotifier notifier, NotificationData notificationData) {
        this.notifier = notifier;
        this.notificationData = notificationData;
    }

    @Override
    public final void run() {
        VpnNotifier notifier = this.notifier;
        NotificationData data = this.notificationData;
        NotificationState state = notifier.vpn.notificationState;
        state.data = data;
    }
}
