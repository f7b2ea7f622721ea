/*
 * Declares an empty ConnectionRecord class with no fields or methods.
 */
package app.vpn.core;

public class ConnectionRecord {
}
