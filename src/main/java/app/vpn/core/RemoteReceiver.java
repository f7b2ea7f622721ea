/*
 * Marker interface for the receivers the receiver registry keeps.
 */
package app.vpn.core;

public interface RemoteReceiver {
}
