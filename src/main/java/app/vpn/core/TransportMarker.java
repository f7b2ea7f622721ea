/*
 * Declares no methods; implementing it only tags a class with this type.
 */
package app.vpn.core;

public interface TransportMarker {
}
