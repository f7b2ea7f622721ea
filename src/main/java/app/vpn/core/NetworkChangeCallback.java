/*
 * Relays ConnectivityManager network events to its NetworkMonitor, logging each one and then
 * calling NetworkMonitor.onNetworkChanged with the owner. The monitor receives only its own
 * reference, never the network or the capabilities.
 */
package app.vpn.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Every callback funnels into NetworkMonitor.onNetworkChanged. ConnectivityManager delivers
 * these callbacks on its own callback thread.
 */
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkMonitor owner;

    public NetworkChangeCallback(final NetworkMonitor networkRepository) {
        this.owner = networkRepository;
    }

    @Override
    public void onAvailable(final Network network) {
        // The super call runs first, so the framework's base handling happens before the monitor
        // is notified.
        super.onAvailable(network);
        NetworkMonitor.LOGGER.debug(null, "onAvailable %s", network);
        NetworkMonitor.onNetworkChanged(this.owner);
    }

    @Override
    public void onCapabilitiesChanged(final Network network,
                                      final NetworkCapabilities capabilities) {
        // Only this callback is wrapped in try/catch. An exception from capabilities.toString() or
        // from the monitor is logged here instead of escaping, while the other three callbacks let
        // exceptions propagate.
        try {
            super.onCapabilitiesChanged(network, capabilities);
            NetworkMonitor.LOGGER.debug(null, "onCapabilitiesChanged %s", capabilities.toString());
            NetworkMonitor.onNetworkChanged(this.owner);
        } catch (final Throwable t) {
            NetworkMonitor.LOGGER.error(t, "onCapabilitiesChanged");
        }
    }

    @Override
    public void onLost(final Network network) {
        super.onLost(network);
        NetworkMonitor.LOGGER.debug(null, "onLost %s", network);
        NetworkMonitor.onNetworkChanged(this.owner);
    }

    @Override
    public void onUnavailable() {
        // onUnavailable carries no network, so only the event name is logged.
        super.onUnavailable();
        NetworkMonitor.LOGGER.debug(null, "onUnavailable");
        NetworkMonitor.onNetworkChanged(this.owner);
    }
}
