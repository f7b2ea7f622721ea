// Stand-in for the VPN SDK's reconnect handler of captive portals: how many retries.
package unified.vpn.sdk;

public class CaptivePortalReconnectionHandler {
    public final int attempts;

    public CaptivePortalReconnectionHandler(int attempts) {
        this.attempts = attempts;
    }
}
