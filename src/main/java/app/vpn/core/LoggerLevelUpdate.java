/*
 * Sets LoggerManager's level from storage key unified:LOGGER:level, using 0 when absent, and
 * returns null. The volatile field makes the new level visible to other threads.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class LoggerLevelUpdate implements Callable {
    public final LoggerManager target;
    public final KeyValueStorage storage;

    public LoggerLevelUpdate(LoggerManager target, KeyValueStorage storage) {
        this.target = target;
        this.storage = storage;
    }

    @Override
    public Object call() {
        target.level = storage.getLong("unified:LOGGER:level", 0L);
        return null;
    }
}
