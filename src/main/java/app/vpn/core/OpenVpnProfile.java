package app.vpn.core;

/**
 * An OpenVPN config with its login, as a transport reads it.
 */
public class OpenVpnProfile {
    public final String config;
    public final String username;
    public final String password;
    public final String protocolName;
    public final String version;

    public OpenVpnProfile(String config, String username, String password, String protocolName, String version) {
        this.config = config;
        this.username = username;
        this.password = password;
        this.protocolName = protocolName;
        this.version = version;
    }
}
