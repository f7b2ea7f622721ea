/*
 * Receives one SdkEvent per call to onEvent.
 */
package app.vpn.core;

public interface SdkEventListener {
    void onEvent(SdkEvent event);
}
