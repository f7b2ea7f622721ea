/*
 * Turns the task's list of server items into a list of server entries built with the provider's
 * config and resolver; a null task result gives an empty list.
 */
package app.vpn.core;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class BuildServerListContinuation implements f.c.a.i_2 {
    public final ServerListSource provider;

    @Override
    public final Object a(f.c.a.k_2 task) {
        ServerListSource provider = this.provider;
        Objects.requireNonNull(provider);
        ArrayList list = new ArrayList();
        List<ServerItem> servers = (List<ServerItem>) task.getResult();
        if (servers != null) {
            for (ServerItem server : servers) {
                ServerEntry built = new ServerEntryFactory(provider.config, provider.resolver, server.getData()).create();
                // Entries the factory cannot build come back null and are skipped, so the output
                // can be shorter than the input.
                if (built != null) {
                    list.add(built);
                }
            }
        }
        return list;
    }

    public BuildServerListContinuation(ServerListSource provider) {
        this.provider = provider;
    }
}
