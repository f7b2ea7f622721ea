/*
 * Continuation that writes one debug line through the tracker's logger naming the connection, its
 * attempt id and the error, then returns null.
 */
package app.vpn.core;

import android.os.Bundle;

import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.ConnectionAttemptId;

/**
 * Reports the error that ended a connection.
 */
public final class ConnectionErrorTask implements i_2 {
    public final ConnectionEventTracker tracker;
    public final String name;
    public final ConnectionAttemptId attemptId;
    public final Bundle extras;
    public final Exception error;

    public ConnectionErrorTask(ConnectionEventTracker tracker, String name, ConnectionAttemptId attemptId, Bundle extras, Exception error) {
        this.tracker = tracker;
        this.name = name;
        this.attemptId = attemptId;
        this.extras = extras;
        this.error = error;
    }

    @Override
    public Object a(k_2 task) {
        // The format takes name, attemptId.id and error in that order, e.g. name "main" and id 7
        // give "Connection main of attempt 7 ended with" followed by the error.
        tracker.logger.debug(null, "Connection %s of attempt %s ended with %s", name, attemptId.id, error);
        return null;
    }
}
