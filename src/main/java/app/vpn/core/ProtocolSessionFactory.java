/*
 * Creates a DefaultProtocolSession named by config.getName() for each SessionConfig. Every session
 * shares the factory's storage, Gson parser and clock, while each gets a fresh ProtocolDataSource
 * built from the tracker and the config's params.
 */
package app.vpn.core;

import android.content.Context;

import com.google.gson.Gson;

import unified.vpn.sdk.SessionConfig;

public class ProtocolSessionFactory implements ProtocolFactory {

    public final Storage storage;
    public final Clock clock;
    public final Gson jsonParser;
    public final Tracker tracker;

    public ProtocolSessionFactory(Storage storage, Gson jsonParser, Tracker tracker, Clock clock) {
        this.storage = storage;
        this.jsonParser = jsonParser;
        this.tracker = tracker;
        this.clock = clock;
    }

    @Override
    public ProtocolSession create(Context context, SessionConfig config) {
        return new DefaultProtocolSession(jsonParser, config.getName(), storage,
                new ProtocolDataSource(jsonParser, tracker, config.getParams()), clock);
    }
}
