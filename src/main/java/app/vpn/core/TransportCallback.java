/*
 * Four hooks that Transport forwards its tunnel events to: a parcelable event, connection, a
 * transport error, and the sent and received byte counts.
 */
package app.vpn.core;

import android.os.Parcelable;

import unified.vpn.sdk.VpnTransportException;

/**
 * Hears the events of a transport.
 */
public interface TransportCallback {
    void onParcelable(Parcelable event);

    void onConnected();

    void onError(VpnTransportException error);

    void onTrafficUpdate(long bytesTx, long bytesRx);
}
