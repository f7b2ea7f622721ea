// Stand-in for the Facebook Audience Network SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import java.util.List;

import standin.ads.AdStandIns;

/** A filled native ad carries a title and a call to action. */
public abstract class NativeAdBase implements Ad {
    private final String placementId;
    private LoadAdConfig config;
    private View registeredView;

    NativeAdBase(Context context, String placementId) {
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
        loadAdConfig.answer(this);
    }

    public void downloadMedia() {
        AdStandIns.post(() -> {
            if (config != null && config.listener instanceof NativeAdListener) {
                ((NativeAdListener) config.listener).onMediaDownloaded(this);
            }
        });
    }

    public void unregisterView() {
        registeredView = null;
    }

    void register(View view, List<View> clickableViews) {
        registeredView = view;
    }

    public String getAdvertiserName() {
        return "Test ad " + placementId;
    }

    public String getAdBodyText() {
        return null;
    }

    public String getAdSocialContext() {
        return null;
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdCallToAction() {
        return "Open";
    }
}
