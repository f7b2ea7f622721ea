// Stand-in for the Facebook Audience Network SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
