/*
 * Holds one volatile finished flag, false until some thread sets it.
 */
package app.vpn.core;

public class ConnectionAttempt {
    public volatile boolean finished;
}
