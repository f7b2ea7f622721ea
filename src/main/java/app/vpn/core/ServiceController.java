/*
 * Holds the network monitor it is given, which is fixed at construction.
 */
package app.vpn.core;

public class ServiceController {
    public final NetworkMonitor networkMonitor;

    public ServiceController(NetworkMonitor networkMonitor) {
        this.networkMonitor = networkMonitor;
    }
}
