/*
 * A Callable that returns the control service client it was built with, the same object on every
 * call.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class ServiceBindCall implements Callable {
    public final ControlServiceClient client;

    public ServiceBindCall(ControlServiceClient client) {
        this.client = client;
    }

    @Override
    public Object call() {
        return client;
    }
}
