/*
 * Holds the VPN's current state, traffic counters, session start time and connection attempt id.
 * State reads go through synchronized getters, while newAttempt replaces the attempt id and resets
 * the traffic counters without taking the lock.
 */
package app.vpn.core;

import androidx.annotation.NonNull;

import java.util.Locale;
import java.util.UUID;

import unified.vpn.sdk.ConnectionAttemptId;
import unified.vpn.sdk.TrafficStats;
import unified.vpn.sdk.VpnState;

public class VpnStateHolder {

    @NonNull
    public volatile TrafficStats trafficStats = new TrafficStats(0L, 0L);
    public volatile long sessionStart = 0L;
    @NonNull
    public volatile VpnState state = VpnState.IDLE;
    @NonNull
    public ConnectionAttemptId attemptId = ConnectionAttemptId.NONE;

    @NonNull
    public synchronized VpnState getState() {
        return state;
    }

    public synchronized boolean isConnected() {
        return state == VpnState.CONNECTED;
    }

    public synchronized boolean isConnecting() {
        // Any of the three connecting states counts as connecting; CONNECTED does not.
        return state == VpnState.CONNECTING_VPN || state == VpnState.CONNECTING_PERMISSIONS || state == VpnState.CONNECTING_CREDENTIALS;
    }

    public void newAttempt() {
        // The id is a random UUID with its dashes removed and upper-cased, giving 32 hex
        // characters, and is paired with the current time.
        final String id = UUID.randomUUID().toString().replaceAll("-", "").toUpperCase(Locale.ENGLISH);
        final long timestamp = System.currentTimeMillis();
        this.attemptId = new ConnectionAttemptId(id, timestamp);
        this.trafficStats = new TrafficStats(0L, 0L);

    }

}
