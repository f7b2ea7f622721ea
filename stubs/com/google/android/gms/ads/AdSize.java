// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.ads;

public class AdSize {
    /** The 320x50 banner. */
    public static final AdSize h = new AdSize(320, 50);

    public final int width;
    public final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
