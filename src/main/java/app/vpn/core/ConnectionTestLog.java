/*
 * Holds the shared "ConnectionTest" logger; the private constructor prevents instances.
 */
package app.vpn.core;

public final class ConnectionTestLog {
    public static final Logger LOGGER = new Logger("ConnectionTest");

    private ConnectionTestLog() {
    }
}
