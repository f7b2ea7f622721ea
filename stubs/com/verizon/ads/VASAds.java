// Stand-in for the Verizon ads SDK's entry point (com.verizon.ads.VASAds), with the members the
// project's files use, some under their short names: its plugins, privacy data and state.
package com.verizon.ads;

import app.ads.mediation.ActivityStateMonitor;
import app.ads.mediation.AdListener;
import app.ads.mediation.DataPrivacy;
import app.ads.mediation.Plugin;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

public final class VASAds {

    public static final class SDKInfo {
        public final String version;

        SDKInfo(String version) {
            this.version = version;
        }
    }

    public static final SDKInfo sdkInfo = new SDKInfo("1.0.0");
    /** The activity states the SDK follows. */
    public static final ActivityStateMonitor s = new ActivityStateMonitor();
    /** The listeners of the loaded ads. */
    public static final List<AdListener> e = new CopyOnWriteArrayList<>();

    private static final Map<String, Plugin> plugins = new LinkedHashMap<>();
    private static final Map<String, Boolean> enabled = new LinkedHashMap<>();
    private static final DataPrivacy dataPrivacy =
            new DataPrivacy(null, null, null, null, null, null, null, null, null, null, null, null);
    private static final Boolean locationRequiresConsent = null;

    private VASAds() {
    }

    /** Registers the plugin, enabled or not. */
    public static synchronized void i(Plugin plugin, boolean isEnabled) {
        plugins.put(plugin.id, plugin);
        enabled.put(plugin.id, isEnabled);
    }

    public static synchronized Set<Plugin> getRegisteredPlugins() {
        return new LinkedHashSet<>(plugins.values());
    }

    public static synchronized boolean isPluginEnabled(String id) {
        return Boolean.TRUE.equals(enabled.get(id));
    }

    /** Whether the plugin is enabled. */
    public static boolean g(String id) {
        return isPluginEnabled(id);
    }

    public static synchronized DataPrivacy getDataPrivacy() {
        return dataPrivacy;
    }

    /** The app's data privacy settings. */
    public static DataPrivacy b() {
        return getDataPrivacy();
    }

    /** Whether the user's IP is where consent is required; null until a location check answers. */
    public static synchronized Boolean c() {
        return locationRequiresConsent;
    }

    /** Asks for the location check after the delay; no location service answers here. */
    public static void m(int delayMillis, boolean force) {
    }
}
