/*
 * Empty interface that types the sessions the factory creates.
 */
package app.vpn.core;

public interface ProtocolSession {
}
