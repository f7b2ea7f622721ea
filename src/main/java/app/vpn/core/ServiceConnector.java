/*
 * Keeps a dispatcher fixed at construction, plus a service binder and a control client that start
 * null and can be reassigned.
 */
package app.vpn.core;

public class ServiceConnector {
    public final ServiceDispatcher dispatcher;
    public ServiceBinder service;
    public ControlServiceClient client;

    public ServiceConnector(ServiceDispatcher dispatcher) {
        this.dispatcher = dispatcher;
    }
}
