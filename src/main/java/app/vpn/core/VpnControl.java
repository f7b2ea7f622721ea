package app.vpn.core;

/**
 * What a started tunnel reports to: its connection, errors and traffic.
 */
public interface VpnControl extends TransportCallback {
}
