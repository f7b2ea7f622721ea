/*
 * Receives the sent and received byte counts with each traffic update.
 */
package app.vpn.core;

public interface TrafficListener {
    void onTrafficUpdate(long bytesTx, long bytesRx);
}
