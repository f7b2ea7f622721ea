/*
 * Listener for VPN state changes and for VpnException messages.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnState;

public interface VpnStateListener {


    void onStateChanged(VpnState state);

    void onMessage(VpnException message);
}
