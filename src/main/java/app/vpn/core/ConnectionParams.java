/*
 * Holds a single carrier id string, fixed at construction.
 */
package app.vpn.core;

public class ConnectionParams {
    public final String carrierId;

    public ConnectionParams(String carrierId) {
        this.carrierId = carrierId;
    }
}
