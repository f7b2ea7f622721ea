// Stand-in for the VPN SDK's reconnect handler that falls back to another transport.
package unified.vpn.sdk;

import app.vpn.core.TransportSelector;

public class TransportFallbackHandler {
    public final TransportSelector selector;

    public TransportFallbackHandler(TransportSelector selector) {
        this.selector = selector;
    }
}
