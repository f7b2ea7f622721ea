/*
 * Holds a named logger and a volatile VPN state, starting at IDLE.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnState;

public class CallbackHolder {
    public final Logger logger = new Logger("CallbackHolder");
    public volatile VpnState currentState = VpnState.IDLE;
}
