/*
 * Mutable holder for the reconnect settings, transport provider, network probe factory and
 * permission strategy factory; each field stays null until its setter runs.
 */
package app.vpn.core;

import unified.vpn.sdk.ReconnectSettings;

/**
 * The parts of a VPN connection that the service config chooses.
 */
public class VpnConnection {
    public ReconnectSettings reconnectSettings;
    public TransportProvider transport;
    public NetworkProbeFactory networkProbeFactory;
    public PermissionStrategyFactory permissionStrategy;

    public void setReconnectSettings(ReconnectSettings reconnectSettings) {
        this.reconnectSettings = reconnectSettings;
    }

    /**
     * The provider and probe factory are set together, so this setter cannot change one without
     * the other.
     */
    public void setTransport(TransportProvider transport, NetworkProbeFactory networkProbeFactory) {
        this.transport = transport;
        this.networkProbeFactory = networkProbeFactory;
    }

    public void setPermissionStrategy(PermissionStrategyFactory permissionStrategy) {
        this.permissionStrategy = permissionStrategy;
    }
}
