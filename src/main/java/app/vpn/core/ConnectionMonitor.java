/*
 * Holds an untyped listener and a volatile ConnectionStatus, null until first assigned.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionStatus;

public class ConnectionMonitor {
    public final Object listener;
    public volatile ConnectionStatus status;

    public ConnectionMonitor(Object listener) {
        this.listener = listener;
    }
}
