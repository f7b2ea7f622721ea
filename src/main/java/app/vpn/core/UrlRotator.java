/*
 * Declares an empty interface with no methods.
 */
package app.vpn.core;

public interface UrlRotator {
}
