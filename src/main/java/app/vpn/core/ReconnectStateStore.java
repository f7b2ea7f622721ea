/*
 * Saves the connected state as two longs: the connected value and the transport id.
 */
package app.vpn.core;

public interface ReconnectStateStore {
    void saveConnectedState(long connected, long transportId);
}
