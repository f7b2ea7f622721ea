/*
 * Declares an empty settings type that TransportProvider.create takes.
 */
package app.vpn.core;

public class TransportSettings {
}
