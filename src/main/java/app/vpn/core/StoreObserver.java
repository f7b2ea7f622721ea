/*
 * An interface that declares no methods and serves only as a type.
 */
package app.vpn.core;

public interface StoreObserver {
}
