/*
 * Callable that moves the VPN manager into the connecting state and records the attempt id from
 * the credentials. It then subscribes the transport callback to the transport and adds the status
 * listener to the registry.
 */
package app.vpn.core;

import java.util.Objects;
import java.util.concurrent.Callable;

import unified.vpn.sdk.VpnServiceCredentials;
import unified.vpn.sdk.VpnState;

public final class SubscribeTransportTask implements Callable {

    public final VpnManager vpnManager;
    public final VpnServiceCredentials credentials;

    public SubscribeTransportTask(VpnManager vpnManager, VpnServiceCredentials credentials) {
        this.vpnManager = vpnManager;
        this.credentials = credentials;
    }

    @Override
    public final Object call() {
        VpnManager vpnManager = this.vpnManager;
        VpnServiceCredentials credentials = this.credentials;
        // The state and attempt id are set before transport and registry are checked. If either of
        // those is null, requireNonNull throws while the manager is already in CONNECTING_VPN.
        vpnManager.setState(VpnState.CONNECTING_VPN, false);
        vpnManager.state.connectionAttemptId = credentials.connectionAttemptId;
        vpnManager.logger.debug(null, "subscribeToTransport");
        Transport transport = Objects.requireNonNull(vpnManager.transport);
        transport.subscribe(vpnManager.transportCallback);
        ListenerRegistry registry = Objects.requireNonNull(vpnManager.registry);
        StatusListener listener = vpnManager.statusListener;
        registry.listeners.add(listener);
        return null;
    }
}
