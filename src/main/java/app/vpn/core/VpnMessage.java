/*
 * Declares an empty message type with no members.
 */
package app.vpn.core;

public class VpnMessage {
}
