/*
 * Holds a VPN service binder and the SDK core together, with its own logger tagged ServiceBinder.
 */
package app.vpn.core;

public class ServiceBinder {
    public final Logger logger = new Logger("ServiceBinder");
    public final VpnServiceBinder service;
    public final SdkCore core;

    public ServiceBinder(VpnServiceBinder service, SdkCore core) {
        this.service = service;
        this.core = core;
    }
}
