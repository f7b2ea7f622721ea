/*
 * Marker type for a credentials store; it declares no methods.
 */
package app.vpn.core;

public interface CredentialsStore {
}
