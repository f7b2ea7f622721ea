/*
 * Declares an empty ConfigProvider interface with no methods to implement.
 */
package app.vpn.core;

public interface ConfigProvider {
}
