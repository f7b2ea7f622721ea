/*
 * An interface that declares no methods.
 */
package app.vpn.core;

public interface PermissionStrategyFactory {
}
