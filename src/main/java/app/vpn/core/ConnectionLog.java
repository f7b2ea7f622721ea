/*
 * Declares an empty ConnectionLog class with no fields or methods.
 */
package app.vpn.core;

public class ConnectionLog {
}
