/*
 * When called, it sets LoggerManager's handler from storage key unified:LOGGER:handler, using an
 * empty string when the key is absent, and then returns null. The handler field is volatile, so
 * other threads see the new value.
 */
package app.vpn.core;

import com.google.gson.Gson;

import java.util.concurrent.Callable;

public final class LoggerHandlerUpdate implements Callable {
    public final LoggerManager target;
    public final Gson gson;
    public final KeyValueStorage storage;

    public LoggerHandlerUpdate(LoggerManager target, Gson gson, KeyValueStorage storage) {
        this.target = target;
        this.gson = gson;
        this.storage = storage;
    }

    @Override
    public Object call() {
        target.handler = storage.getString("unified:LOGGER:handler", "");
        return null;
    }
}
