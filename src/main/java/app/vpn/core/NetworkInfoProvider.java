/*
 * Each call returns a new empty Details or an empty status string.
 */
package app.vpn.core;

public class NetworkInfoProvider {
    public NetworkState.Details getInfo() {
        return new NetworkState.Details();
    }

    public String getNetworkStatus() {
        return "";
    }
}
