/*
 * extractResult returns task.k() as is. trackConnection returns the currentStatus it is given, and
 * its other arguments do not change that result.
 */
package app.vpn.core;

import android.os.Bundle;

import f.c.a.k_2;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.ConnectionStatus;

public class ConnectionTracker {
    public Object extractResult(k_2 task) {
        return task.k();
    }

    public Object trackConnection(TrackingSettings settings, Object result, ConnectionAttemptId attemptId, ConnectionStatus status, Bundle extras,
                                  ConnectionStatus currentStatus, Exception error) {
        return currentStatus;
    }
}
