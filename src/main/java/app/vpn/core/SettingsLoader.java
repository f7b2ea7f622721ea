/*
 * A static-only holder of a logger tagged SettingsLoader; its private constructor prevents
 * instances.
 */
package app.vpn.core;

public final class SettingsLoader {
    public static final Logger LOGGER = new Logger("SettingsLoader");

    private SettingsLoader() {
    }
}
