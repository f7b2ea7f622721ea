/*
 * Builds a ConnectionEndEvent that summarizes one finished connection. It holds traffic counts,
 * duration, the mapped error, network details read at call time, and fields copied from
 * ConnectionInfo plus the reason. The event is passed to the session's event tracker and also
 * returned from call, so a caller chaining on this Callable receives it.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

import unified.vpn.sdk.TrafficStats;

public final class ConnectionEndTracker implements Callable {

    public final ConnectionEventTracker session;
    public final ConnectionInfo connectionInfo;
    public final TrafficStats stats;
    public final Exception error;
    public final String reason;

    public ConnectionEndTracker(
            ConnectionEventTracker session,
            ConnectionInfo connectionInfo,
            TrafficStats stats,
            Exception error,
            String reason
    ) {
        this.session = session;
        this.connectionInfo = connectionInfo;
        this.stats = stats;
        this.error = error;
        this.reason = reason;
    }

    @Override
    public final Object call() {
        ConnectionEventTracker session = this.session;
        ConnectionInfo connectionInfo = this.connectionInfo;
        TrafficStats stats = this.stats;
        Exception error = this.error;
        String reason = this.reason;

        session.logger.debug(
                null,
                "Tracking connection end"
        );
        // Duration is wall time since start minus excluded time. For example, startTime 1000, now
        // 61000 and excludedTime 5000 give 55000 ms.
        final long duration = System.currentTimeMillis() - connectionInfo.startTime - connectionInfo.excludedTime;
        final ConnectionEndEvent connectionSummary = new ConnectionEndEvent();
        // Network details and network status are taken from the provider now, at end time, not
        // from when the connection started.
        final NetworkState.Details networkInfo = session.networkInfoProvider.getInfo();

        connectionSummary.bytesRx = stats.bytesRx;
        connectionSummary.bytesTx = stats.bytesTx;
        connectionSummary.duration = duration;
        // The exception is not stored as is; errorMapper.map converts it first.
        connectionSummary.setError(
                session.errorMapper.map(error)
        );
        connectionSummary.sessionId = connectionInfo.sessionId;
        connectionSummary.startTime = connectionInfo.startTime;
        connectionSummary.setDetails(connectionInfo.details);
        connectionSummary.networkStatus = session.networkInfoProvider.getNetworkStatus();
        connectionSummary.networkInfo = networkInfo;
        connectionSummary.serverIp = connectionInfo.serverIp;
        connectionSummary.reason = reason;

        connectionSummary.transport = connectionInfo.transport;
        connectionSummary.protocol = connectionInfo.protocol;

        connectionSummary.connectionType = connectionInfo.connectionType;
        connectionSummary.extra = connectionInfo.extra;
        connectionSummary.hostname = connectionInfo.hostname;
        connectionSummary.location = connectionInfo.location;

        session.eventTracker.track(connectionSummary);
        return connectionSummary;
    }
}
