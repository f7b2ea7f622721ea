/*
 * Value object for one VPN session: the client and server addresses and countries, the duration,
 * the test name, the client configuration, and the session id and transport. Several fields are
 * public and non-final and can be reassigned after construction. toBundle flattens the object into
 * a Bundle under fixed string keys.
 */
package app.vpn.core;

import android.os.Bundle;

public class SessionInfo {
    public final String ip;
    public String clientCountry;

    public final String serverIp;
    public String serverCountry;

    public final long duration;
    public final String countryCode;
    public final ClientInfo config;

    public final boolean optimal;
    public final String testName;

    public String sessionId;
    public String transport;

    /**
     * Defaults to HYDRA_TCP. No constructor argument sets it, so it keeps that value until it is
     * assigned directly.
     */
    public ConnectionType connectionType = ConnectionType.HYDRA_TCP;

    /**
     * Starts as the empty string rather than null, so getPrivateGroup returns a non-null value
     * unless a caller assigns null.
     */
    public String privateGroup = "";

    /**
     * The parameter order differs from the field order, because sessionId and transport come
     * first. Most arguments are Strings, so passing them in field order compiles but silently
     * swaps values.
     */
    public SessionInfo(
            String sessionId,
            String transport,
            String ip,
            String clientCountry,
            String serverIp,
            String serverCountry,
            long duration,
            String countryCode,
            String nameServerversion,
            ClientInfo config,
            boolean optimal,
            String testName) {
        this.ip = ip;
        this.clientCountry = clientCountry;
        this.serverIp = serverIp;
        this.serverCountry = serverCountry;
        this.duration = duration;
        this.countryCode = countryCode;
        this.config = config;
        this.optimal = optimal;
        this.testName = testName;
        this.sessionId = sessionId;
        this.transport = transport;
    }

    /**
     * Builds a Bundle holding all session information.
     */
    public ConnectionType getConnectionType() {
        return connectionType;
    }

    public String getPrivateGroup() {
        return privateGroup;
    }

    public Bundle toBundle() {
        // config, connectionType and privateGroup are not written to the bundle.
        Bundle bundle = new Bundle();

        bundle.putString("server_country", serverCountry);
        bundle.putBoolean("optimal", optimal);
        bundle.putString("session_id", sessionId);
        bundle.putString("transport", transport);
        bundle.putString("country_code", countryCode);
        bundle.putString("client_country", clientCountry);
        bundle.putString("test_name", testName);

        // The same value goes under several alias keys: ip under client_ip and user_ip, serverIp
        // under server_ip, vpn_ip and test_ip, and duration under duration and time. A reader of
        // any alias gets the same value.
        bundle.putString("client_ip", ip);
        bundle.putString("user_ip", ip);

        bundle.putString("server_ip", serverIp);
        bundle.putString("vpn_ip", serverIp);
        bundle.putString("test_ip", serverIp);

        bundle.putLong("duration", duration);
        bundle.putLong("time", duration);

        return bundle;
    }
}
