/*
 * A state change and a NotificationUpdateEvent both end in update, so the notification is rebuilt
 * from a freshly loaded config each time.
 */
package app.vpn.core;

import android.content.Context;

import java.util.concurrent.Executor;

import f.c.a.k_2;

import unified.vpn.sdk.NotificationUpdateEvent;
import unified.vpn.sdk.VpnState;

/**
 * Shows the VPN notification: again on each state change and on each NotificationUpdateEvent,
 * with the config that NotificationConfigLoader reads back.
 */
public class NotificationService implements VpnStateListener, ResultListener {
    /**
     * A fixed id shared with NotificationCallable, so each post replaces the earlier notification
     * and a cancel removes it.
     */
    public static final int NOTIFICATION_ID = 3333;

    public final Context context;
    public final Executor executor;
    public final NotificationHolder holder;
    public final VpnStateHolder stateHolder;

    public NotificationService(Context context, Executor executor, NotificationHolder holder, VpnStateHolder stateHolder) {
        this.context = context;
        this.executor = executor;
        this.holder = holder;
        this.stateHolder = stateHolder;
    }

    public k_2 update(VpnState state) {
        // Both the config load and the following NotificationConfigStep for the given state run
        // through executor. Every call starts a new load, and nothing is cached here.
        return k_2.a(new NotificationConfigLoader(holder), executor).g(new NotificationConfigStep(this, state), executor, null);
    }

    @Override
    public void onStateChanged(VpnState state) {
        update(state);
    }

    @Override
    public void onMessage(VpnException message) {
    }

    @Override
    public void onResult(Object event) {
        if (event instanceof NotificationUpdateEvent) {
            // Other events are ignored. The state for the redraw is read from stateHolder.
            update(stateHolder.getState());
        }
    }
}
