/*
 * Callback interface whose single method, onAuthChanged, takes no arguments.
 */
package app.vpn.core;

public interface AuthObserver {
    void onAuthChanged();
}
