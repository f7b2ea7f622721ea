/*
 * Contract for a protocol backend that connects, reports string properties with defaults, and
 * stops.
 */
package app.vpn.core;

public interface ProtocolHandler {
    boolean connect(OpenVpnProfile profile, ConnectionInfo connectionInfo, ConnectionListener listener, ProtocolRunner.Callback lbProto);

    String getProperty(String key, String defaultValue);

    void stop();
}
