package app.vpn.core;

import unified.vpn.sdk.CarrierLoginEvent;

public final class CarrierLoginEventContinuation implements lib.tasks.core.TaskContinuation {
    public final CarrierLoginReporter bus;

    @Override
    public final Object then(lib.tasks.core.DeferredTask task) {
        CarrierLoginReporter bus = this.bus;
        // The preceding task is never inspected, so the event is posted after success or failure
        // alike.
        bus.eventBus.post(new CarrierLoginEvent(bus.carrier.getId()));
        return null;
    }

    public CarrierLoginEventContinuation(CarrierLoginReporter bus) {
        this.bus = bus;
    }
}
