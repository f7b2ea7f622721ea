/*
 * Holds the service connector it is given, which is fixed at construction.
 */
package app.vpn.core;

public class SessionLauncher {
    public final ServiceConnector connector;

    public SessionLauncher(ServiceConnector connector) {
        this.connector = connector;
    }
}
