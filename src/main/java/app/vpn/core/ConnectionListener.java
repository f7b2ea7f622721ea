/*
 * Declares an empty ConnectionListener interface with no methods to implement.
 */
package app.vpn.core;

public interface ConnectionListener {
}
