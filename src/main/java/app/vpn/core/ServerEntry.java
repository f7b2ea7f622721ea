/*
 * One server given by its address string, fixed at construction.
 */
package app.vpn.core;

public class ServerEntry {
    public final String address;

    public ServerEntry(String address) {
        this.address = address;
    }
}
