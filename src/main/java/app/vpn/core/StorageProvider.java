/*
 * A marker interface with no methods declared in it.
 */
package app.vpn.core;

public interface StorageProvider {
}
