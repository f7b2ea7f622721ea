/*
 * Marker type for a data collector; it declares no methods.
 */
package app.vpn.core;

public interface DataCollector {
}
