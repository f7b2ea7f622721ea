/*
 * A protocol session built from Gson, a name, storage, a data source and a clock, each kept as
 * given.
 */
package app.vpn.core;

import com.google.gson.Gson;

public class DefaultProtocolSession implements ProtocolSession {
    public final Gson gson;
    public final String name;
    public final Storage storage;
    public final ProtocolDataSource source;
    public final Clock clock;

    public DefaultProtocolSession(Gson gson, String name, Storage storage, ProtocolDataSource source, Clock clock) {
        this.gson = gson;
        this.name = name;
        this.storage = storage;
        this.source = source;
        this.clock = clock;
    }
}
