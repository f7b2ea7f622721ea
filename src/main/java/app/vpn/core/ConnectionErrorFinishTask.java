/*
 * Continuation that does not read the task it receives and returns the exception given at
 * construction as its result, without throwing it.
 */
package app.vpn.core;

import android.os.Bundle;

import f.c.a.d_2;
import f.c.a.i_2;
import f.c.a.k_2;

import unified.vpn.sdk.ConnectionAttemptId;

public final class ConnectionErrorFinishTask implements i_2 {
    public final ConnectionEventTracker tracker;
    public final Exception error;
    public final ConnectionAttemptId attemptId;
    public final Bundle extras;
    public final d_2 token;

    public ConnectionErrorFinishTask(ConnectionEventTracker tracker, Exception error, ConnectionAttemptId attemptId, Bundle extras, d_2 token) {
        this.tracker = tracker;
        this.error = error;
        this.attemptId = attemptId;
        this.extras = extras;
        this.token = token;
    }

    @Override
    public Object a(k_2 task) {
        // Because the error is returned, not thrown, the following step receives it as an ordinary
        // value and not as a failure.
        return error;
    }
}
