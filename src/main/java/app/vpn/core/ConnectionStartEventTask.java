/*
 * Builds a connection-start event for one attempt, hands it to the tracker's reporter and returns
 * it as the call result. The constructor captures the attempt's error, status, attempt id, extras
 * and reason. call() takes its logger, network probe, error mapper and reporter from the tracker
 * and fills the event from all of them.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.Callable;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.IpsInfo;

public final class ConnectionStartEventTask implements Callable {
    public final ConnectionEventTracker tracker;
    public final Exception error;
    public final ConnectionStatus status;
    public final ConnectionAttemptId attemptId;
    public final Bundle extras;
    public final String reason;

    public ConnectionStartEventTask(ConnectionEventTracker tracker, Exception exception, ConnectionStatus connectionStatus, ConnectionAttemptId connectionAttemptId, Bundle bundle, String reason) {
        this.tracker = tracker;
        this.error = exception;
        this.status = connectionStatus;
        this.attemptId = connectionAttemptId;
        this.extras = bundle;
        this.reason = reason;
    }

    @Override
    public final Object call() {
        ConnectionEventTracker tracker = this.tracker;
        Exception error = this.error;
        ConnectionStatus status = this.status;
        ConnectionAttemptId attemptId = this.attemptId;
        Bundle extras = this.extras;
        String reason = this.reason;
        tracker.logger.debug(null, "Tracking connection start with exception %s", error);
        List<IpsInfo> infos;
        // A null error selects the status list a_4, any error selects b_3. Only the first entry of
        // the chosen list supplies the server IP.
        if (error == null) {
            infos = status.a_4;
        } else {
            infos = status.b_3;
        }
        IpsInfo info;
        if (!infos.isEmpty()) {
            info = infos.get(0);
        } else {
            info = null;
        }
        NetworkInspector.Result networkInfo = tracker.networkProbe.getNetworkInfo();
        // Duration is the current time in milliseconds minus attemptId.b, the same value later
        // stored as startTime. With b 4000 below the current time, the duration is 4000.
        long duration = System.currentTimeMillis() - attemptId.b;
        ConnectionStartEvent event = new ConnectionStartEvent();
        event.duration = duration;
        // A missing sd_in_tunnel defaults to 0 and a missing sd_tag to null. A null extras bundle
        // makes getInt throw.
        int inTunnel = extras.getInt("sd_in_tunnel", 0);
        String tag = extras.getString("sd_tag", null);
        tracker.logger.debug(null, "%s = %s", "sd_tag", tag);
        event.setError(tracker.errorMapper.map(error));
        event.attemptId = attemptId.a_4;
        event.startTime = attemptId.b;
        event.putExtras(extras);
        event.connectionType = tracker.networkProbe.getConnectionType();
        event.networkInfo = networkInfo;
        event.protocol = status.c;
        event.reason = reason;
        event.sdInTunnel = inTunnel;
        event.sdTag = tag;
        // An empty list leaves no server IP, and an empty string is stored rather than null.
        event.serverIp = info == null ? "" : info.b();
        event.sessionId = status.d;
        event.serverDomain = status.e;
        tracker.reporter.report(event);
        return event;
    }
}
