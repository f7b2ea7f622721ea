/*
 * A marker interface with no methods declared.
 */
package app.vpn.core;

public interface TokenStore {
}
