/*
 * Holds the NotificationOwner passed in, fixed at construction.
 */
package app.vpn.core;

public class VpnNotifier {
    public final NotificationOwner vpn;

    public VpnNotifier(NotificationOwner vpn) {
        this.vpn = vpn;
    }
}
