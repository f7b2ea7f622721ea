// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.ads;

/** y() reports a load, k(error) a failed load (it calls onAdFailedToLoad); f, q and z are the other events. */
public abstract class AdListener {
    public void onAdClicked() {
    }

    public void f() {
    }

    public void q() {
    }

    public void y() {
    }

    public void z() {
    }

    public void k(LoadAdError error) {
        onAdFailedToLoad(error);
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }
}
