/*
 * Holds one server item's data string, which getData returns unchanged.
 */
package app.vpn.core;

public class ServerItem {
    public final String data;

    public ServerItem(String data) {
        this.data = data;
    }

    public String getData() {
        return data;
    }
}
