/*
 * Keeps a connection config and a resolver object, both set once at construction.
 */
package app.vpn.core;

public class ServerListSource {
    public final ConnectionConfig config;
    public final Object resolver;

    public ServerListSource(ConnectionConfig config, Object resolver) {
        this.config = config;
        this.resolver = resolver;
    }
}
