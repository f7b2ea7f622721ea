/*
 * A NetworkController with just the Wi-Fi and connectivity managers, adding nothing to its base
 * class.
 */
package app.vpn.core;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class LegacyNetworkController extends NetworkController {
    public LegacyNetworkController(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        super(wifiManager, connectivityManager);
    }
}
