/*
 * Snapshot of a connection for tracking, made through its Builder. Six identity fields are copied
 * once and are final. Session, timing, server and transport fields stay mutable and start empty.
 */
package app.vpn.core;

import android.os.Bundle;

import unified.vpn.sdk.PartnerApiCredentials;
import unified.vpn.sdk.SessionConfig;

/**
 * What is known of a connection, for its tracking.
 */
public class ConnectionInfo {
    public final SessionConfig config;
    public final String credentialsId;
    public final ClientInfo clientInfo;
    public final String projectId;
    public final String virtualLocation;
    public final PartnerApiCredentials credentials;
    /**
     * Mutable fields start as empty strings, zero or a new Bundle, so they are not null unless a
     * caller assigns null.
     */
    public String sessionId = "";
    public long startTime;
    public long excludedTime;
    public String details = "";
    public String serverIp = "";
    public String transport = "";
    public String protocol = "";
    public String connectionType = "";
    public Bundle extra = new Bundle();
    public String hostname = "";
    public String location = "";

    /**
     * Package-private, so code outside the package obtains instances through Builder.build.
     */
    ConnectionInfo(Builder builder) {
        config = builder.config;
        credentialsId = builder.credentialsId;
        clientInfo = builder.clientInfo;
        projectId = builder.projectId;
        virtualLocation = builder.virtualLocation;
        credentials = builder.credentials;
        // location starts equal to virtualLocation but, unlike it, can be reassigned later.
        location = builder.virtualLocation;
    }

    /**
     * Builder fields are public and unchecked; any left unset arrive as null in the built info.
     */
    public static class Builder {
        public SessionConfig config;
        public String credentialsId;
        public ClientInfo clientInfo;
        public String projectId;
        public String virtualLocation;
        public PartnerApiCredentials credentials;

        public ConnectionInfo build() {
            return new ConnectionInfo(this);
        }
    }
}
