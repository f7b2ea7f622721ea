/*
 * Reacts to changes of the logger settings in key-value storage. A change to the handler key
 * passes a LoggerHandlerUpdate, built with the Gson and the storage, to f.c.a.k_2.c. A change to
 * the level key passes a LoggerLevelUpdate to the same method. Other keys are ignored.
 */
package app.vpn.core;

import java.util.Objects;

import com.google.gson.Gson;

public final class LoggerSettingListener implements KeyChangeListener {
    public final LoggerManager target;
    public final Gson logger;
    public final KeyValueStorage storage;

    @Override
    public final void onKeyChanged(String key) {
        LoggerManager target = this.target;
        Gson logger = this.logger;
        KeyValueStorage storage = this.storage;
        // Fails with NullPointerException before any key is checked if the listener was built
        // without a target.
        Objects.requireNonNull(target);
        if ("unified:LOGGER:handler".equals(key)) {
            f.c.a.k_2.c(new LoggerHandlerUpdate(target, logger, storage));
        }
        if ("unified:LOGGER:level".equals(key)) {
            f.c.a.k_2.c(new LoggerLevelUpdate(target, storage));
        }
    }

    public LoggerSettingListener(LoggerManager target, Gson logger, KeyValueStorage storage) {
        this.target = target;
        this.logger = logger;
        this.storage = storage;
    }
}
