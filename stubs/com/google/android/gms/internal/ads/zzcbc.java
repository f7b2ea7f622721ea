// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.nativead.NativeAd;

/** Wraps the native ad listener for AdLoader.Builder. */
public class zzcbc {
    public final NativeAd.OnNativeAdLoadedListener listener;

    public zzcbc(NativeAd.OnNativeAdLoadedListener listener) {
        this.listener = listener;
    }
}
