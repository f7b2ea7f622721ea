package app.vpn.core;

/**
 * The protocol of credentials, stored under name with them.
 */
public enum ConnectionType {
    HYDRA_TCP("hydra"),
    OPENVPN_AUTO("openvpn"),
    OPENVPN_TCP("openvpn-tcp"),
    OPENVPN_UDP("openvpn-udp");

    public final String name;

    ConnectionType(String name) {
        this.name = name;
    }
}
