/*
 * Kind tells whether there is an active network: NONE or CONNECTED.
 */
package app.vpn.core;

public class NetworkStatus {
    public enum Kind {
        NONE,
        CONNECTED
    }
}
