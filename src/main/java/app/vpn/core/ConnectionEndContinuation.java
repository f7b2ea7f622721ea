/*
 * Continuation that turns a finished task into an error report. It reads the task's exception,
 * fetches connection state for the carrier, and then chains an error-reporting step and a
 * finishing step, both run on the tracker's executor. The chain built here is what a returns.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;

import unified.vpn.sdk.ConnectionAttemptId;

public final class ConnectionEndContinuation implements f.c.a.i_2 {
    public final VpnSessionState vpnService;
    public final ConnectionEventTracker connection;
    public final String name;
    public final f.c.a.d_2 continuation;
    public final Bundle extras;

    public ConnectionEndContinuation(
            VpnSessionState vpnService,
            ConnectionEventTracker connection,
            String name,
            f.c.a.d_2 continuation,
            Bundle extras
    ) {
        this.vpnService = vpnService;
        this.connection = connection;
        this.name = name;
        this.continuation = continuation;
        this.extras = extras;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        VpnSessionState vpnService = this.vpnService;
        ConnectionEventTracker connection = this.connection;
        String name = this.name;
        f.c.a.d_2 continuation = this.continuation;
        Bundle extras = this.extras;
        // The attempt id is read when a runs, not at construction, so it reflects the session
        // state at that moment.
        ConnectionAttemptId caid = vpnService.connectionState.connectionAttemptId;
        // The k() value is cast to Exception, so a value of any other type throws
        // ClassCastException.
        Exception error = (Exception) task.k();
        f.c.a.k_2 stateTask = connection.fetchState(connection.params.carrierId, null)
                .g(new StateContinuation(connection), f.c.a.k_2.i, null);
        ConnectionErrorTask errorTask = new ConnectionErrorTask(connection, name, caid, extras, error);
        ScheduledExecutorService executor = connection.executor;
        // Each step is attached with g to the task before it, which gives the order: state fetch,
        // then error report, then finish.
        f.c.a.k_2 reportTask = stateTask.g(new f.c.a.m_2(stateTask, null, errorTask), executor, null);
        ConnectionErrorFinishTask finishTask = new ConnectionErrorFinishTask(connection, error, caid, extras, continuation);
        ScheduledExecutorService finishExecutor = connection.executor;
        return reportTask.g(new f.c.a.m_2(reportTask, null, finishTask), finishExecutor, null);
    }
}
