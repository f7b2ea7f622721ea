/*
 * Carries the fields of a "connection_start" tracking event, which callers set directly, plus
 * extra params copied in from a Bundle.
 */
package app.vpn.core;

import android.os.Bundle;

/**
 * The tracking event of a connection's start.
 */
public class ConnectionStartEvent extends TrackingEvent {
    public long duration;
    public String attemptId;
    public long startTime;
    public String connectionType;
    public NetworkInspector.Result networkInfo;
    public String protocol;
    public String reason;
    public int sdInTunnel;
    public String sdTag;
    public String serverIp;
    public String sessionId;
    public String serverDomain;
    public String error;

    public ConnectionStartEvent() {
        super("connection_start");
    }

    /**
     * Copies every key of extras into the event's params and replaces any value already under that
     * key. An empty bundle adds nothing.
     */
    public void putExtras(Bundle extras) {
        for (String key : extras.keySet()) {
            getParams().put(key, extras.get(key));
        }
    }

    public void setError(String error) {
        this.error = error;
    }
}
