// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.internal.ads;

import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.MediaContent;
import com.google.android.gms.ads.nativead.NativeAd;

/** The native ad the stand-in hands out when filled: a headline and a call to action, no icon. */
public class zzcav extends NativeAd {
    /** The icon, or null. */
    public Icon c;
    private final String adUnitId;

    public zzcav(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    @Override
    public String getHeadline() {
        return "Test ad " + adUnitId;
    }

    @Override
    public MediaContent getMediaContent() {
        return new MediaContent() {
        };
    }

    @Override
    public String getBody() {
        return null;
    }

    @Override
    public String getCallToAction() {
        return "Open";
    }

    @Override
    public Double getStarRating() {
        return null;
    }

    @Override
    public String getAdvertiser() {
        return null;
    }

    public static class Icon {
        /** The icon's drawable. */
        public Drawable b;
    }
}
