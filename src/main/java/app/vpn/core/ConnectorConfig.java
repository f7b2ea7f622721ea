/*
 * Marker type for connector configuration; it declares no methods.
 */
package app.vpn.core;

public interface ConnectorConfig {
}
