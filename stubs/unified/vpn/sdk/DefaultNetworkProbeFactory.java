// Stand-in for the VPN SDK's default network probe: it finds the network usable.
package unified.vpn.sdk;

import app.vpn.core.NetworkProbeFactory;

public class DefaultNetworkProbeFactory implements NetworkProbeFactory {
}
