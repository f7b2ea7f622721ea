/*
 * A record of one network interface: its name, type, address and enabled flag, all final and set
 * once in the constructor.
 */
package app.vpn.core;

public class InterfaceInfo {
    public final String name;
    public final String type;
    public final String address;
    public final boolean enabled;

    public InterfaceInfo(String name, String type, String address, boolean enabled) {
        this.name = name;
        this.type = type;
        this.address = address;
        this.enabled = enabled;
    }
}
