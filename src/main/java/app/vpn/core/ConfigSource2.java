package app.vpn.core;

import f.c.a.Task;

/**
 * Supplies the Config asynchronously. Callers continue from the Task instead of getting a value
 * immediately.
 */
public interface ConfigSource2 {

    Task<Config> getConfig();

}
