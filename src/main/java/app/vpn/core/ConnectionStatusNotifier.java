/*
 * Network-change listener that, on each event, reads the current network status from the VPN
 * service API and reports its numeric code to the registered value callback.
 */
package app.vpn.core;

import android.content.Context;

public class ConnectionStatusNotifier implements NetworkChangeListener {

    public NetworkMonitor monitor;
    public ValueCallback<Integer> listener;
    public final Context context;
    public final SchedulerFactory factory;
    public final VpnServiceApi source;

    public ConnectionStatusNotifier(Context context, VpnServiceApi source, SchedulerFactory factory) {
        this.context = context;
        this.factory = factory;
        this.source = source;
    }

    @Override
    public void onNetworkChange(NetworkEvent event) {
        NetworkState.Status status = source.getNetworkState(null);
        ValueCallback<Integer> listener = this.listener;
        // The status is queried even when no listener is set. When one is set, any exception it
        // throws is swallowed so that it does not escape onNetworkChange.
        if (listener != null) {
            try {
                listener.onValue(status.code);
            } catch (Exception ignored) {
                // Silently ignore.
            }
        }
    }
}
