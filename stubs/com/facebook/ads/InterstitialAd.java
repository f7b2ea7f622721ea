// Stand-in for the Facebook Audience Network SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.facebook.ads;

import android.content.Context;

import standin.ads.AdStandIns;

public class InterstitialAd implements Ad {
    private final String placementId;
    private LoadAdConfig config;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    @Override
    public String getPlacementId() {
        return placementId;
    }

    public LoadConfigBuilder buildLoadAdConfig() {
        return new LoadConfigBuilder();
    }

    public void loadAd(LoadAdConfig loadAdConfig) {
        config = loadAdConfig;
        if (loadAdConfig.answer(this)) {
            AdStandIns.post(() -> loaded = true);
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** A loaded ad shows, then reports closed; it is used up. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        AdStandIns.post(() -> {
            if (config.listener instanceof InterstitialAdListener) {
                InterstitialAdListener listener = (InterstitialAdListener) config.listener;
                listener.onInterstitialDisplayed(this);
                listener.onInterstitialDismissed(this);
            }
        });
        return true;
    }
}
