/*
 * Runnable that, when run, registers the given remote receiver with the listener registry reached
 * through the connector's service core.
 */
package app.vpn.core;

public final class EventBusRegistration implements Runnable {
    public final ServiceConnector host;
    public final RemoteReceiver receiver;

    @Override
    public final void run() {
        this.host.service.core.listeners.register(this.receiver);
    }

    public EventBusRegistration(ServiceConnector host, RemoteReceiver receiver) {
        this.host = host;
        this.receiver = receiver;
    }
}
