/*
 * Holds a TransportDescriptor together with its Transport; both references are final and set only
 * here.
 */
package app.vpn.core;

public class TransportEntry {
    public final TransportDescriptor descriptor;
    public final Transport transport;

    public TransportEntry(TransportDescriptor descriptor, Transport transport) {
        this.descriptor = descriptor;
        this.transport = transport;
    }
}
