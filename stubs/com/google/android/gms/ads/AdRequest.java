// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.ads;

public class AdRequest {
    public AdRequest(Builder builder) {
    }

    public static class Builder {
        public AdRequest build() {
            return new AdRequest(this);
        }
    }
}
