/*
 * A callback that receives each NetworkEvent delivered to it.
 */
package app.vpn.core;

public interface NetworkChangeListener {
    void onNetworkChange(NetworkEvent event);
}
