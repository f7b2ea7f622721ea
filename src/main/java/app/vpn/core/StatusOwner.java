/*
 * Holds a volatile connection status that starts null, and a StateValue box whose volatile
 * VpnState starts as IDLE.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.VpnState;

public class StatusOwner {
    public volatile ConnectionStatus status;
    public final StateValue state = new StateValue();

    public static class StateValue {
        public volatile VpnState value = VpnState.IDLE;
    }
}
