/*
 * Base of a VPN tunnel: subclasses supply start, stop, status and activity, while the optional
 * hooks default to doing nothing. Listeners go into a copy-on-write list, connection counts are
 * derived from isActive, and notifyError turns a VpnException into a VpnTransportException passed
 * to onError.
 */
package app.vpn.core;

import android.os.Bundle;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unified.vpn.sdk.ConnectionStatus;
import unified.vpn.sdk.VpnServiceCredentials;
import unified.vpn.sdk.VpnTransportException;

/**
 * A VPN tunnel: started with credentials, stopped, asked for its status.
 */
public abstract class VpnTransport extends Transport {
    /**
     * Copy-on-write so listeners may be added or removed while the list is iterated.
     */
    public final List<TransportListener> listeners = new CopyOnWriteArrayList<>();

    public abstract void startVpn(VpnServiceCredentials credentials, VpnControl control) throws VpnException;

    public abstract void stopVpn();

    public abstract ConnectionStatus getConnectionStatus();

    public abstract boolean isActive();

    public void updateCredentials(VpnServiceCredentials credentials) {
    }

    public void updateConfig(Bundle bundle) {
    }

    public void release() {
    }

    public void reset() {
    }

    public void addListener(TransportListener listener) {
        listeners.add(listener);
    }

    public void removeListener(TransportListener listener) {
        listeners.remove(listener);
    }

    public void sendCommand(int command, Bundle extras) {
    }

    public void setOption(String key, String value) {
    }

    /**
     * 1 while active, 0 otherwise; a subclass with several connections overrides this.
     */
    public int getTotalConnectionCount() {
        return isActive() ? 1 : 0;
    }

    /**
     * By default every network gets the total, e.g. 1 for an active tunnel.
     */
    public int getConnectionCount(String network) {
        return getTotalConnectionCount();
    }

    public List<ConnectionRecord> getConnectionRecords() {
        return Collections.emptyList();
    }

    /**
     * Only the message is carried over; the cause and tracking params of the VpnException are not
     * passed on.
     */
    public void notifyError(VpnException error) {
        onError(new VpnTransportException(error.getMessage()));
    }
}
