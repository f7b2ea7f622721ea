/*
 * Reads the tracker delegate class spec stored as JSON in the settings preferences and parses it
 * into a ClassSpec. An empty string is passed to the parser when the key is absent.
 */
package app.vpn.core;

import com.anchorfree.toolkit.clz.ClassSpec;

import java.util.concurrent.Callable;

public final class TrackerDelegateLoader implements Callable {
    public final SettingsStore settings;

    public TrackerDelegateLoader(SettingsStore settingsStore) {
        this.settings = settingsStore;
    }

    @Override
    public final Object call() {
        SettingsStore settingsStore = this.settings;
        return (ClassSpec) settingsStore.parser.fromJson(settingsStore.prefs.getString("sdk:config:extra:internal:config:tracker:delegate", ""), ClassSpec.class);
    }
}
