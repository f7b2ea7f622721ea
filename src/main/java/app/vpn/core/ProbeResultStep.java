/*
 * Builds a ConnectionTestResult from the finished probe, tagged with the attempt number, the start
 * time and the connection state.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.ConnectionStatus;

/**
 * Turns the probe's result into the test result of the attempt.
 */
public final class ProbeResultStep implements i_2 {
    public final ConnectionProbe probe;
    public final ConnectionStatus status;
    public final int attempt;
    public final long startTime;

    public ProbeResultStep(ConnectionProbe probe, ConnectionStatus status, int attempt, long startTime) {
        this.probe = probe;
        this.status = status;
        this.attempt = attempt;
        this.startTime = startTime;
    }

    @Override
    public Object a(k_2 task) {
        TestResult result = (TestResult) task.k();
        // When l() is true the error is "cancelled". Otherwise the TestResult from k() supplies
        // it, and a null result counts as success.
        String error = task.l() ? "cancelled" : result == null ? null : result.error;
        // The duration is now minus the start, so a start at 1000 and now at 1250 gives 250.
        return k_2.i(new ConnectionTestResult(error == null, System.currentTimeMillis() - startTime, attempt, startTime, error, status.state));
    }
}
