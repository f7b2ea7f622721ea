// Stand-in for the StartApp SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.startapp.sdk.ads.nativead;

import android.content.Context;

import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

import standin.ads.AdStandIns;

public class StartAppNativeAd extends Ad {
    private final ArrayList<NativeAdDetails> nativeAds = new ArrayList<>();

    public StartAppNativeAd(Context context) {
    }

    /**
     * Preferences are ignored here; the StartApp SDK uses them to download and size the ad's
     * images.
     */
    public void loadAd(NativeAdPreferences preferences, AdEventListener listener) {
        boolean fill = AdStandIns.fills(AdStandIns.Network.STARTAPP);
        AdStandIns.post(() -> {
            nativeAds.clear();
            if (fill) {
                nativeAds.add(new NativeAdDetails("Test ad"));
                listener.onReceiveAd(this);
            } else {
                listener.onFailedToReceiveAd(this);
            }
        });
    }

    public ArrayList<NativeAdDetails> getNativeAds() {
        return nativeAds;
    }
}
