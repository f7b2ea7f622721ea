/*
 * Global holder of one event bus, volatile and null until assigned.
 */
package app.vpn.core;

public final class EventHub {
    public static volatile EventBus bus;

    private EventHub() {
    }
}
