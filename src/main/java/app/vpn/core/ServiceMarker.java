/*
 * Empty marker interface: it declares no methods, so implementing it adds no behaviour.
 */
package app.vpn.core;

public interface ServiceMarker {
}
