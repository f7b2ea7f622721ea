/*
 * Continuation that hands connection tracking to ConnectionTracker.trackConnection. It combines
 * values captured at construction (settings, attempt id, the earlier status, extras and the
 * transport error) with two values read at run time. The current status comes from the captured
 * task, while the task passed to a is handed only to extractResult; the two tasks play different
 * roles and must not be swapped.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Objects;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.ConnectionStatus;

public final class ConnectionStatusUpdater implements f.c.a.i_2 {
    public final ConnectionTracker owner;
    public final TrackingSettings settings;
    public final ConnectionAttemptId attemptId;
    public final ConnectionStatus status;
    public final Bundle extras;
    public final f.c.a.k_2 task;
    public final Exception error;

    /**
     * Creates the task.
     *
     * @param attemptId      Connection attempt id.
     * @param extras         Bundle with additional parameters.
     * @param task           Task whose result is the current connection status.
     */
    public ConnectionStatusUpdater(
            final ConnectionTracker owner,
            final TrackingSettings settings,
            final ConnectionAttemptId attemptId,
            final ConnectionStatus status,
            final Bundle extras,
            final f.c.a.k_2 task,
            final Exception transportError
    ) {
        this.owner = owner;
        this.settings = settings;
        this.attemptId = attemptId;
        this.status = status;
        this.extras = extras;
        this.task = task;
        this.error = transportError;
    }

    @Override
    public final Object a(final f.c.a.k_2 result) {
        final Object taskResult = this.task.k();
        // The captured task must yield a non-null value; otherwise a NullPointerException with
        // this message is thrown and tracking does not happen.
        Objects.requireNonNull(taskResult, "task must have not null result");
        final ConnectionStatus currentStatus = (ConnectionStatus) taskResult;
        // Returns whatever trackConnection returns, so the next step in the chain continues with
        // that value.
        return this.owner.trackConnection(
                this.settings,
                this.owner.extractResult(result),
                this.attemptId,
                this.status,
                this.extras,
                currentStatus,
                this.error
        );
    }
}
