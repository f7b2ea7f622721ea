/*
 * Holds a reference to the VPN controller being watched and logs network changes against it.
 * Calling stop clears that reference, so later change logs report the VPN as stopped.
 */
package app.vpn.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NetworkMonitor implements ServiceMarker {
    public static final Logger LOGGER = new Logger("NetworkMonitor");

    /**
     * Volatile, so a null written by stop on one thread is seen by onNetworkChanged on another.
     */
    public volatile VpnController vpn;

    public NetworkMonitor(Context context) {
        new DefaultNetworkCallback();
    }

    public static void onNetworkChanged(NetworkMonitor monitor) {
        // Prints "stopped" when no controller is set and "watched" otherwise; right after stop it
        // prints "stopped".
        LOGGER.debug(null, "Network changed while the vpn is %s", monitor.vpn == null ? "stopped" : "watched");
    }

    public void stop() {
        vpn = null;
    }

    /**
     * Hears of the network changes of its monitor's VPN.
     */
    public static class Listener {
        public final NetworkMonitor monitor;

        public Listener(NetworkMonitor monitor) {
            this.monitor = monitor;
        }
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
        private DefaultNetworkCallback() {
        }

        @Override
        public void onAvailable(Network network) {
        }

        @Override
        public void onLost(Network network) {
        }
    }
}
