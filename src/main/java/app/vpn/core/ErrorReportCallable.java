/*
 * Builds and reports one "vpn_error" event from an error and its connection's session id.
 * ErrorReportContinuation runs it on EventReporter's executor.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.concurrent.Callable;

public final class ErrorReportCallable implements Callable {
    public final EventReporter reporter;
    public final ConnectionInfo info;
    public final VpnException error;

    public ErrorReportCallable(EventReporter reporter, ConnectionInfo info, VpnException error) {
        this.reporter = reporter;
        this.info = info;
        this.error = error;
    }

    @Override
    public Object call() {
        // Copying into a new Bundle leaves the error's own trackingParams untouched. session_id
        // and error replace any keys of the same name copied from it.
        Bundle params = new Bundle(error.trackingParams);
        params.putString("session_id", info.sessionId);
        params.putString("error", error.toTrackerName());
        reporter.report("vpn_error", params);
        return null;
    }
}
