package app.vpn.core;

/**
 * Tells whether the network can reach what the SDK needs.
 */
public interface ConnectivityProbe {
}
