// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    /** Initialization is complete. */
    void a(InitializationStatus status);
}
