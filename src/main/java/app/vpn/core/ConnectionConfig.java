/*
 * Declares an empty ConnectionConfig class with no fields or methods.
 */
package app.vpn.core;

public class ConnectionConfig {
}
