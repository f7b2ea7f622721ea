/*
 * Declares an empty nested Callback type, which RemoteFileStorage.handleFile takes.
 */
package app.vpn.core;

public interface RemoteFileLoader {
    interface Callback {
    }
}
