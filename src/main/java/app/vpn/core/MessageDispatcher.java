/*
 * Holds the callback that VPN messages are handed to; it stays null until something sets it.
 */
package app.vpn.core;

public class MessageDispatcher {
    public ValueCallback<VpnMessage> messageCallback;
}
