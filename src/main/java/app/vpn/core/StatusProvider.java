/*
 * Supplies the current ConnectionStatus on demand through a single getter.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionStatus;

public interface StatusProvider {
    ConnectionStatus getStatus();
}
