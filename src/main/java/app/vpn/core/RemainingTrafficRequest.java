/*
 * Issues the remaining-traffic request through the service's API with an empty parameter map, and
 * returns its task.
 */
package app.vpn.core;

import java.util.HashMap;
import java.util.concurrent.Callable;

import f.c.a.k_2;

public final class RemainingTrafficRequest implements Callable<k_2> {
    public final TrafficService service;

    public RemainingTrafficRequest(TrafficService service) {
        this.service = service;
    }

    @Override
    public k_2 call() {
        return service.api.request("/user/remainingTraffic", new HashMap<>(), RemainingTrafficResponse.class);
    }
}
