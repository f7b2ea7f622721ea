// Stand-in for the StartApp SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.startapp.sdk.adsbase;

import android.content.Context;

import com.startapp.sdk.adsbase.adlisteners.AdDisplayListener;

import standin.ads.AdStandIns;

public class StartAppAd extends Ad {
    private static boolean splashDisabled;
    private boolean loaded;

    public enum AdMode { AUTOMATIC, FULLPAGE, OFFERWALL, REWARDED_VIDEO, VIDEO }

    public StartAppAd(Context context) {
    }

    public static void disableSplash() {
        splashDisabled = true;
    }

    public void loadAd(AdMode mode) {
        if (AdStandIns.fills(AdStandIns.Network.STARTAPP)) {
            AdStandIns.post(() -> loaded = true);
        }
    }

    /** A loaded ad is displayed, then hidden; without one the ad is not displayed. */
    public boolean showAd(AdDisplayListener listener) {
        boolean show = loaded;
        loaded = false;
        AdStandIns.post(() -> {
            if (show) {
                listener.adDisplayed(this);
                listener.adHidden(this);
            } else {
                listener.adNotDisplayed(this);
            }
        });
        return show;
    }
}
