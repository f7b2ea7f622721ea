/*
 * Pairs a connection configuration with its server endpoints. Both references are final, and the
 * list is kept as given.
 */
package app.vpn.core;

import java.util.List;

public class ServerBundle {

    public final ConnectionConfig config;
    public final List<ServerEndpoint> servers;

    public ServerBundle(ConnectionConfig config, List<ServerEndpoint> servers) {
        this.config = config;
        this.servers = servers;
    }
}
