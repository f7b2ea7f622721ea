package app.vpn.core;

/**
 * A listener's subscription to the event bus; cancelling it removes the listener.
 */
public class EventSubscription implements EventBus.Subscription {
    public final EventBus bus;
    public final ResultListener listener;

    public EventSubscription(EventBus bus, ResultListener listener) {
        this.bus = bus;
        this.listener = listener;
    }

    public void cancel() {
        synchronized (bus.receivers) {
            bus.receivers.remove(listener);
        }
    }
}
