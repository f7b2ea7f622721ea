package app.vpn.core;

import android.text.TextUtils;

/**
 * Makes the server entry of one item; an item without an address makes none.
 */
public class ServerEntryFactory {
    public final ConnectionConfig config;
    public final Object resolver;
    public final String data;

    public ServerEntryFactory(ConnectionConfig config, Object resolver, String data) {
        this.config = config;
        this.resolver = resolver;
        this.data = data;
    }

    public ServerEntry create() {
        return TextUtils.isEmpty(data) ? null : new ServerEntry(data);
    }
}
