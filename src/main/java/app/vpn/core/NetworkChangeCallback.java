package app.vpn.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

/**
 * Every callback funnels into NetworkStateMonitor.onNetworkChanged. ConnectivityManager delivers
 * these callbacks on its own callback thread.
 */
public class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {

    public final NetworkStateMonitor owner;

    public NetworkChangeCallback(final NetworkStateMonitor networkRepository) {
        this.owner = networkRepository;
    }

    @Override
    public void onAvailable(final Network network) {
        super.onAvailable(network);
        NetworkStateMonitor.LOGGER.debug(null, "onAvailable %s", network);
        NetworkStateMonitor.onNetworkChanged(this.owner);
    }

    @Override
    public void onCapabilitiesChanged(final Network network,
                                      final NetworkCapabilities capabilities) {
        // Only this callback swallows exceptions. Failures in the other callbacks propagate to
        // ConnectivityManager's caller.
        try {
            super.onCapabilitiesChanged(network, capabilities);
            NetworkStateMonitor.LOGGER.debug(null, "onCapabilitiesChanged %s", capabilities.toString());
            NetworkStateMonitor.onNetworkChanged(this.owner);
        } catch (final Throwable t) {
            NetworkStateMonitor.LOGGER.error(t, "onCapabilitiesChanged");
        }
    }

    @Override
    public void onLost(final Network network) {
        super.onLost(network);
        NetworkStateMonitor.LOGGER.debug(null, "onLost %s", network);
        NetworkStateMonitor.onNetworkChanged(this.owner);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        NetworkStateMonitor.LOGGER.debug(null, "onUnavailable");
        NetworkStateMonitor.onNetworkChanged(this.owner);
    }
}
