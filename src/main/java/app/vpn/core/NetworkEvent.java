/*
 * An event type with no fields or methods.
 */
package app.vpn.core;

public class NetworkEvent {
}
