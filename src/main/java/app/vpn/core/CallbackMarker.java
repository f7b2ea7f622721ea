package app.vpn.core;

/**
 * Marker interface.
 */
public interface CallbackMarker {

}
