/*
 * Wraps one remote VPN client in a final field, adding no behavior.
 */
package app.vpn.core;

public class RemoteVpnFacade {
    public final RemoteVpnClient client;

    public RemoteVpnFacade(RemoteVpnClient client) {
        this.client = client;
    }
}
