package app.vpn.core;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Build;

/**
 * ConnectivityManager.NetworkCallback exists only from API 21, which is why the class carries the
 * TargetApi annotation.
 */
@SuppressLint("MissingPermission")
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class NetworkMonitor implements ServiceMarker {

    public NetworkMonitor(Context context) {
        new DefaultNetworkCallback();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
        /**
         * The private constructor means only code inside NetworkMonitor can create these
         * callbacks.
         */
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
