/*
 * Pairs a transport descriptor with its VpnTransport instance; both are fixed at construction.
 */
package app.vpn.core;

public class TransportChoice {
    public final TransportDescriptor spec;
    public final VpnTransport transport;

    public TransportChoice(TransportDescriptor spec, VpnTransport transport) {
        this.spec = spec;
        this.transport = transport;
    }
}
