/*
 * Declares an empty ConfigStore interface with no methods to implement.
 */
package app.vpn.core;

public interface ConfigStore {
}
