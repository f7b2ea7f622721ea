/*
 * Declares an empty Clock interface with no methods to implement.
 */
package app.vpn.core;

public interface Clock {
}
