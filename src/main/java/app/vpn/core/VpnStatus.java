/*
 * Immutable snapshot of a VPN state and connection status, made through Builder.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.VpnState;

public class VpnStatus {
    public final VpnState state;
    public final ConnectionStatus connectionStatus;

    /**
     * Package-private, so code outside the package gets a VpnStatus from Builder.build.
     */
    VpnStatus(Builder builder) {
        state = builder.state;
        connectionStatus = builder.connectionStatus;
    }

    public static class Builder {
        /**
         * Defaults are IDLE and an empty status, so build on a fresh Builder gives an idle
         * snapshot.
         */
        public VpnState state = VpnState.IDLE;
        public ConnectionStatus connectionStatus = ConnectionStatus.empty();

        public VpnStatus build() {
            return new VpnStatus(this);
        }
    }
}
