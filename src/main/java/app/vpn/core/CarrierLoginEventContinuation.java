/*
 * Once its task finishes, broadcasts a carrier login event with the reporter's carrier id on the
 * reporter's event bus; it never reads the task and returns null.
 */
package app.vpn.core;

import unified.vpn.sdk.CarrierLoginEvent;

public final class CarrierLoginEventContinuation implements f.c.a.i_2 {
    public final CarrierLoginReporter bus;

    @Override
    public final Object a(f.c.a.k_2 task) {
        CarrierLoginReporter bus = this.bus;
        bus.eventBus.broadcast(new CarrierLoginEvent(bus.carrier.getId()));
        return null;
    }

    public CarrierLoginEventContinuation(CarrierLoginReporter bus) {
        this.bus = bus;
    }
}
