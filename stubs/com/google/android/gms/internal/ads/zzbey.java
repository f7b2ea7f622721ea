// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.internal.ads;

import com.google.android.gms.ads.AdListener;

/** Wraps the AdListener for AdLoader.Builder. */
public class zzbey {
    public final AdListener listener;

    public zzbey(AdListener listener) {
        this.listener = listener;
    }
}
