package app.vpn.core;

/**
 * эта штука ничего не делает
 */
public interface Marker {}
