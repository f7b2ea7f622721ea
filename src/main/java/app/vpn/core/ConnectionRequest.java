/*
 * Pairs a SessionConfig with a Bundle of request data. Both are final, and the getters return the
 * same references given to the constructor.
 */
package app.vpn.core;

import android.os.Bundle;

import unified.vpn.sdk.SessionConfig;

public class ConnectionRequest {
    public final SessionConfig sessionConfig;
    public final Bundle requestData;

    public ConnectionRequest(SessionConfig sessionConfig, Bundle requestData) {
        this.sessionConfig = sessionConfig;
        this.requestData = requestData;
    }

    public SessionConfig getSessionConfig() {
        return sessionConfig;
    }

    public Bundle getRequestData() {
        return requestData;
    }
}
