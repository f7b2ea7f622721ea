/*
 * Holds the current session as a volatile, untyped reference that starts null, together with a
 * logger.
 */
package app.vpn.core;

public class SessionTracker {
    public final Logger logger = new Logger("SessionTracker");
    public volatile Object session;
}
