/*
 * Holds the RemoteVpnFacade passed in, fixed at construction.
 */
package app.vpn.core;

public class VpnStartService {
    public final RemoteVpnFacade facade;

    public VpnStartService(RemoteVpnFacade facade) {
        this.facade = facade;
    }
}
