/*
 * Holds a connection service, a session, an attempt id, a status and a Bundle so a task's outcome
 * can later be handed back to the service. When a task finishes, a checks that task.k() gave a
 * non-null ConnectionStatus and calls handleResult with that value, the captured fields, an empty
 * list and a null string.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.Objects;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.ConnectionStatus;

public final class ConnectionResultContinuation implements f.c.a.i_2 {
    public final ConnectionAttemptId attemptId;
    public final ConnectionService service;
    public final ConnectionStatus status;
    public final Session session;
    public final Bundle extras;

    public ConnectionResultContinuation(ConnectionService connectionService, Session session, ConnectionAttemptId connectionAttemptId, ConnectionStatus connectionStatus, Bundle bundle) {
        this.service = connectionService;
        this.session = session;
        this.attemptId = connectionAttemptId;
        this.status = connectionStatus;
        this.extras = bundle;
    }

    /**
     * The value from task.k() is cast to ConnectionStatus and passed as handleResult's
     * second-to-last argument, after the constructor's own status. If the value is null,
     * requireNonNull throws NullPointerException with the given message and handleResult is not
     * called.
     */
    @Override
    public final Object a(f.c.a.k_2 task) {
        ConnectionService service = this.service;
        Session session = this.session;
        ConnectionAttemptId connectionAttemptId = this.attemptId;
        ConnectionStatus connectionStatus = this.status;
        Bundle bundle = this.extras;
        String str = null;
        // handleResult always gets an immutable empty list and a null string here.
        List<ConnectionRecord> emptyList = Collections.emptyList();
        ConnectionStatus connectionStatus2 = (ConnectionStatus) task.k();
        Objects.requireNonNull(connectionStatus2, "task must have not null result");
        return service.handleResult(session, emptyList, connectionAttemptId, connectionStatus, bundle, connectionStatus2, str);
    }
}
