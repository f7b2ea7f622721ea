/*
 * Empty marker interface; implementing it adds no methods or behaviour.
 */
package app.vpn.core;

public interface TagMarker {}
