/*
 * Empty event type passed to SdkEventListener.onEvent.
 */
package app.vpn.core;

public class SdkEvent {
}
