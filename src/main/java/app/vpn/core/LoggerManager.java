/*
 * Holds the logger handler and level, both volatile and written by the update callables.
 */
package app.vpn.core;

public class LoggerManager {
    public volatile String handler = "";
    public volatile long level;
}
