package app.vpn.core;

/**
 * A marker interface that declares no methods.
 */
public interface TransportCallbacks {
}
