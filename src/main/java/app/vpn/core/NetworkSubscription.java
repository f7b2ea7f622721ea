/*
 * Pairs a NetworkController with a ConnectivityProbeGroup; the constructor only stores both.
 */
package app.vpn.core;

public class NetworkSubscription {
    public final NetworkController controller;
    public final ConnectivityProbeGroup probes;

    public NetworkSubscription(NetworkController controller, ConnectivityProbeGroup probes) {
        this.controller = controller;
        this.probes = probes;
    }
}
