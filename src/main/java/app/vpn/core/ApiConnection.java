/*
 * Holds one NetworkApi in a mutable field, which stays null until something assigns it.
 */
package app.vpn.core;

public class ApiConnection {
    public NetworkApi api;
}
