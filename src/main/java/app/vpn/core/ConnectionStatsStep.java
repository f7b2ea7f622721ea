/*
 * Builds a ConnectionReport for one connection test attempt. It combines the TestResult from
 * testTask, the elapsed time since startTime and the first reported IP. When the list from
 * task.k() is not null, that list is attached together with its formatted summary and details.
 */
package app.vpn.core;

import java.util.List;
import java.util.Objects;

import f.c.a.i_2;
import f.c.a.k_2;
import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.IpsInfo;

public final class ConnectionStatsStep implements i_2 {
    public final ConnectionStatus status;
    public final int attempt;
    public final k_2 testTask;
    public final long startTime;

    @Override
    public final Object a(k_2 task) {
        ConnectionTester.LOGGER.debug(null, "Test performed for state: %s attempt: %d", status.state, attempt);
        TestResult result = (TestResult) testTask.k();
        // A null TestResult throws NullPointerException here. Success is decided only by whether
        // the error string is null.
        Objects.requireNonNull(result);
        long currentTimeMillis = System.currentTimeMillis();
        String error = result.error;
        // Duration is now minus startTime; for example, a start at 1000 and a now of 1350 gives
        // 350 ms.
        ConnectionReport report = new ConnectionReport(error == null, currentTimeMillis - startTime, attempt, startTime, error, status.state);
        List<IpsInfo> ips = status.ips;
        // With no IPs reported, report.ip is left unset.
        if (ips.size() > 0) {
            report.ip = ips.get(0).getIp();
        }
        List list = (List) task.k();
        if (list != null) {
            report.summary = ResultFormatter.summarize(list);
            report.details = ResultFormatter.describe(list);
            report.results = list;
        }
        return report;
    }

    public ConnectionStatsStep(ConnectionStatus connectionStatus, int attempt, k_2 testTask, long startTime) {
        this.status = connectionStatus;
        this.attempt = attempt;
        this.testTask = testTask;
        this.startTime = startTime;
    }
}
