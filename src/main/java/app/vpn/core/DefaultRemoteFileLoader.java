/*
 * Loader of remote files that also serves as its own ServiceLocator factory, so one class both
 * provides and builds the RemoteFileLoader. It keeps the context, notification controller, Gson,
 * storage and event bus it is given.
 */
package app.vpn.core;

import android.content.Context;

import com.google.gson.Gson;

public class DefaultRemoteFileLoader implements RemoteFileLoader, ServiceLocator.Factory<RemoteFileLoader> {
    public final Context context;
    public final NotificationController notificationController;
    public final Gson gson;
    public final KeyValueStorage storage;
    public final EventBus eventBus;

    public DefaultRemoteFileLoader(Context context, NotificationController notificationController, Gson gson, KeyValueStorage storage, EventBus eventBus) {
        this.context = context;
        this.notificationController = notificationController;
        this.gson = gson;
        this.storage = storage;
        this.eventBus = eventBus;
    }
}
