/*
 * Returns an empty Result and an empty connection type. IpVersionResult passes its ip and version
 * straight to IpAddressFetcher.IpVersionResult.
 */
package app.vpn.core;

public class NetworkProbe {
    public NetworkInspector.Result getNetworkInfo() {
        return new NetworkInspector.Result();
    }

    public String getConnectionType() {
        return "";
    }

    public static class IpVersionResult extends IpAddressFetcher.IpVersionResult {
        public IpVersionResult(String ip, int version) {
            super(ip, version);
        }
    }
}
