/*
 * Keeps a logger and the current VPN state, which is volatile and starts as IDLE.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnState;

public class StateNotifier {
    public final Logger logger = new Logger("StateNotifier");
    public volatile VpnState currentState = VpnState.IDLE;
}
