/*
 * Keeps a FailureSource and offers handleResult for the end of a connection test.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.List;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.ConnectionStatus;

/**
 * Handles the end of a connection test.
 */
public class ConnectionService {
    public final FailureSource failureHandler;

    public ConnectionService(FailureSource failureHandler) {
        this.failureHandler = failureHandler;
    }

    /**
     * Returns currentStatus exactly as passed, whatever the session, records, attempt id, start
     * status, extras and error hold; a null currentStatus comes back as null.
     */
    public Object handleResult(Session session, List<ConnectionRecord> records, ConnectionAttemptId attemptId, ConnectionStatus startStatus,
                               Bundle extras, ConnectionStatus currentStatus, String error) {
        return currentStatus;
    }
}
