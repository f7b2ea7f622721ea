/*
 * Continuation that, given a ConnectionInfo from task.k(), submits an ErrorReportCallable to the
 * owner's executor via k_2.a, passing that info and the event's VpnException. A null info skips
 * the report, and the continuation returns null in both cases.
 */
package app.vpn.core;

import java.util.concurrent.ScheduledExecutorService;

import unified.vpn.sdk.VpnErrorEvent;

public final class ErrorReportContinuation implements f.c.a.i_2 {
    public final EventReporter owner;
    public final VpnErrorEvent event;

    public ErrorReportContinuation(final EventReporter owner, final VpnErrorEvent event) {
        this.owner = owner;
        this.event = event;
    }

    @Override
    public final Object a(final f.c.a.k_2 task) {
        final ConnectionInfo info = (ConnectionInfo) task.k();
        if (info != null) {
            final VpnException error = this.event.error;
            final ScheduledExecutorService executor = this.owner.executor;
            f.c.a.k_2.a(new ErrorReportCallable(this.owner, info, error), executor);
        }
        return null;
    }
}
