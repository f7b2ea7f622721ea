package app.vpn.core;

import android.net.Network;

import java.net.InetAddress;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Network settings of the SDK's HTTP client: extra headers, and fixed addresses of hosts.
 */
public class NetworkConfig {
    public final Map<String, String> headers = new HashMap<>();
    public final Map<String, List<InetAddress>> hosts = new HashMap<>();
}
