/*
 * Carries one AppConfig in a public final field that is fixed at construction.
 */
package app.vpn.core;

public class ConfigHolder {

    public final AppConfig config;

    public ConfigHolder(final AppConfig config) {
        this.config = config;
    }
}
