/*
 * Declares an empty ConnectionManager class with no fields or methods.
 */
package app.vpn.core;

public class ConnectionManager {
}
