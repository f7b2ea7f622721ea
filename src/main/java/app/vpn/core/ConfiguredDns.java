package app.vpn.core;

import okhttp3.Dns;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

/**
 * Answers the hosts that the network config fixes, and asks the system for the others.
 */
public class ConfiguredDns implements Dns {
    public final NetworkConfig config;

    public ConfiguredDns(NetworkConfig config) {
        this.config = config;
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        List<InetAddress> fixed = config.hosts.get(hostname);
        return fixed != null ? fixed : Dns.SYSTEM.lookup(hostname);
    }
}
