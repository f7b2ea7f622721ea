// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.internal.ads;

import android.util.Log;

/** The SDK's logger. */
public class zzciz {
    /** Logs an error. */
    public static void h(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
