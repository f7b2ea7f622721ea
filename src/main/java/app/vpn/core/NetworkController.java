/*
 * The base of the network controllers, holding the Wi-Fi and connectivity managers that subclasses
 * pass up; log is a tagged logger shared by all of them.
 */
package app.vpn.core;

import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

public class NetworkController {
    public static final Logger log = new Logger("NetworkController");

    public final WifiManager wifiManager;
    public final ConnectivityManager connectivityManager;

    public NetworkController(WifiManager wifiManager, ConnectivityManager connectivityManager) {
        this.wifiManager = wifiManager;
        this.connectivityManager = connectivityManager;
    }
}
