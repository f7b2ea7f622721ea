/*
 * Holds one connection object, fixed at construction.
 */
package app.vpn.core;

public class TunnelHolder {
    public final Object connection;

    public TunnelHolder(Object connection) {
        this.connection = connection;
    }
}
