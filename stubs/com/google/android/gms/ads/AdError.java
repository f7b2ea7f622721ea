// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.ads;

public class AdError {
    public final int a;
    /** The message. */
    public final String b;

    public AdError(int code, String message) {
        a = code;
        b = message;
    }

    public String getMessage() {
        return b;
    }
}
