/*
 * Reacts to config changes: for the com.verizon.ads.core entries geoIpCheckUrl or
 * locationRequiresConsentTtl it calls VASAds.m(5000, true), and it ignores every other entry.
 */
package app.ads.mediation;

import com.verizon.ads.VASAds;

import app.ads.mediation.config.ConfigListener;

public final class VerizonConfigListener extends ConfigListener {
    @Override
    public void onConfigChanged(String key, Object entryObj) {
        // The key parameter is unused; matching relies on the cast entry, which throws if entryObj
        // is not a ConfigStore.Entry.
        final ConfigStore.Entry entry = (ConfigStore.Entry) entryObj;
        if ("com.verizon.ads.core".equals(entry.namespace) && ("geoIpCheckUrl".equals(entry.key) || "locationRequiresConsentTtl".equals(entry.key))) {
            VASAds.m(5000, true);
        }
    }
}
