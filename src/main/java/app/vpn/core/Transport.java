package app.vpn.core;

import android.os.Parcelable;

import unified.vpn.sdk.VpnTransportException;

/**
 * A transport whose events go to the one callback subscribed to it; as the control of a tunnel
 * it passes the tunnel's events on.
 */
public abstract class Transport implements VpnControl {
    public volatile TransportCallback callback;

    public void subscribe(TransportCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onParcelable(Parcelable event) {
        callback.onParcelable(event);
    }

    @Override
    public void onConnected() {
        callback.onConnected();
    }

    @Override
    public void onError(VpnTransportException error) {
        callback.onError(error);
    }

    @Override
    public void onTrafficUpdate(long bytesTx, long bytesRx) {
        callback.onTrafficUpdate(bytesTx, bytesRx);
    }
}
