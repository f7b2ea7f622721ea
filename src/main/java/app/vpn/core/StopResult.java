package app.vpn.core;

/**
 * What a stop must end: the tunnel that was started.
 */
public class StopResult {
    public final VpnTransport transport;

    public StopResult(VpnTransport transport) {
        this.transport = transport;
    }
}
