// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.formats.NativeAdOptions;

/** Wraps the native ad options for AdLoader.Builder. */
public class zzbnw {
    public final NativeAdOptions options;

    public zzbnw(NativeAdOptions options) {
        this.options = options;
    }
}
