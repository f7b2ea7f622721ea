/*
 * Holds only the key-value storage it is given.
 */
package app.vpn.core;

public class SdkSettings {
    public final KeyValueStorage prefs;

    public SdkSettings(KeyValueStorage prefs) {
        this.prefs = prefs;
    }
}
