/*
 * Bundles a notification controller, an executor, a traffic stats storage and a service connector,
 * all fixed at construction; no behaviour is defined in this class.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

public class TrafficNotificationService {
    public final NotificationController notificationController;
    public final Executor executor;
    public final TrafficStatsStorage storage;
    public final ServiceConnector connector;

    public TrafficNotificationService(NotificationController notificationController, Executor executor, TrafficStatsStorage storage, ServiceConnector connector) {
        this.notificationController = notificationController;
        this.executor = executor;
        this.storage = storage;
        this.connector = connector;
    }
}
