/*
 * Holds the current connection attempt id, shared across threads. It is volatile and starts as
 * NONE rather than null.
 */
package app.vpn.core;

import unified.vpn.sdk.ConnectionAttemptId;

public class ConnectionState {
    public volatile ConnectionAttemptId connectionAttemptId = ConnectionAttemptId.NONE;
}
