/*
 * Marker interface with no methods for implementers.
 */
package app.vpn.core;

public interface EventSink {
}
