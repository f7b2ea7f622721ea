/*
 * Tracking event named connection_end. Its public fields hold traffic counts, timing, network,
 * server, transport and location data of a connection, plus optional details and error strings.
 */
package app.vpn.core;

import android.os.Bundle;

/**
 * The tracking event of a connection's end.
 */
public class ConnectionEndEvent extends TrackingEvent {
    public long bytesRx;
    public long bytesTx;
    public long duration;
    public String sessionId;
    public long startTime;
    public String networkStatus;
    public NetworkState.Details networkInfo;
    public String serverIp;
    public String reason;
    public String transport;
    public String protocol;
    public String connectionType;
    public Bundle extra;
    public String hostname;
    public String location;
    public String details;
    public String error;

    /**
     * The name is fixed, so every instance reports as connection_end. Other fields keep Java
     * defaults, null or 0, until a caller sets them.
     */
    public ConnectionEndEvent() {
        super("connection_end");
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public void setError(String error) {
        this.error = error;
    }
}
