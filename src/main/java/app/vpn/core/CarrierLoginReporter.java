/*
 * Pairs an EventBus with an ApiClient, both set once in the constructor.
 */
package app.vpn.core;

public class CarrierLoginReporter {
    public final EventBus eventBus;
    public final ApiClient carrier;

    public CarrierLoginReporter(EventBus eventBus, ApiClient carrier) {
        this.eventBus = eventBus;
        this.carrier = carrier;
    }
}
