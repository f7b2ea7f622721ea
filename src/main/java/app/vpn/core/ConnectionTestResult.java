/*
 * Immutable result of one connection test: success, duration, attempt number, start time, any
 * error and the resulting VPN state.
 */
package app.vpn.core;

import unified.vpn.sdk.VpnState;

public class ConnectionTestResult {
    public final boolean success;
    public final long duration;
    public final int attempt;
    public final long startTime;
    public final String error;
    public final VpnState state;

    public ConnectionTestResult(boolean success, long duration, int attempt, long startTime, String error, VpnState state) {
        this.success = success;
        this.duration = duration;
        this.attempt = attempt;
        this.startTime = startTime;
        this.error = error;
        this.state = state;
    }
}
