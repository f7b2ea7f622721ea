/*
 * Declares an empty listener type; VpnTransport keeps a list of these.
 */
package app.vpn.core;

public interface TransportListener {
}
