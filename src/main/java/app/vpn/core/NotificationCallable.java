/*
 * Every post and every cancel uses NotificationService.NOTIFICATION_ID, so each call replaces or
 * removes the previous notification instead of adding another one.
 */
package app.vpn.core;

import android.app.Notification;
import android.app.NotificationManager;
import android.os.Build;
import android.text.TextUtils;

import java.util.concurrent.Callable;

import unified.vpn.sdk.SdkNotificationConfig;
import unified.vpn.sdk.VpnState;

/**
 * Posts the notification of a state: the config's title and its text for that state; a disabled
 * config or an idle VPN shows none.
 */
public final class NotificationCallable implements Callable {
    public final NotificationService service;
    public final VpnState state;
    public final SdkNotificationConfig config;

    public NotificationCallable(NotificationService service, VpnState state, SdkNotificationConfig config) {
        this.service = service;
        this.state = state;
        this.config = config;
    }

    @Override
    public Object call() {
        NotificationManager manager = service.context.getSystemService(NotificationManager.class);
        SdkNotificationConfig.b values = config.values;
        // When values.d is true, or the state is IDLE, the current notification is cancelled and
        // nothing new is posted.
        if (values.d || state == VpnState.IDLE) {
            manager.cancel(NotificationService.NOTIFICATION_ID);
            return null;
        }
        // CONNECTED uses f, PAUSED uses g, ERROR uses j, and every other state uses i. A null
        // entry falls back to title a and text k, and then to the state's name. For example, ERROR
        // with both j and k null shows the text "ERROR".
        SdkNotificationConfig.StateNotification text = state == VpnState.CONNECTED ? values.f : state == VpnState.PAUSED ? values.g
                : state == VpnState.ERROR ? values.j : values.i;
        // TextUtils.isEmpty treats both a null and an empty e as empty, and either case uses the
        // channel "vpn".
        String channel = TextUtils.isEmpty(values.e) ? "vpn" : values.e;
        // Notification channels exist only from Android O (API 26), so older devices build without
        // a channel id.
        Notification.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? new Notification.Builder(service.context, channel)
                : new Notification.Builder(service.context);
        builder.setSmallIcon(android.R.drawable.stat_sys_warning)
                .setContentTitle(text != null ? text.title : values.a)
                .setContentText(text != null ? text.message : values.k != null ? values.k : state.name())
                .setOngoing(true);
        // The large icon is optional, so without b only the small system icon is shown.
        if (values.b != null) {
            builder.setLargeIcon(values.b);
        }
        manager.notify(NotificationService.NOTIFICATION_ID, builder.build());
        return null;
    }
}
