/*
 * Marker type for a file handler; it declares no methods.
 */
package app.vpn.core;

public interface FileHandler {
}
