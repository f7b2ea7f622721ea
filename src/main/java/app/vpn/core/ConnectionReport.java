/*
 * A ConnectionTestResult with extra mutable ip, summary, details and results fields. The
 * constructor passes its six arguments straight to the superclass.
 */
package app.vpn.core;

import java.util.List;

import unified.vpn.sdk.VpnState;

public class ConnectionReport extends ConnectionTestResult {
    public String ip;
    public String summary;
    public String details;
    public List results;

    public ConnectionReport(boolean success, long duration, int attempt, long startTime, String error, VpnState state) {
        super(success, duration, attempt, startTime, error, state);
    }
}
