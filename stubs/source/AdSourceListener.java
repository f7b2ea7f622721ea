// Stand-in for the nend SDK's banner source listener (renamed package source).
package source;

import ads.mediation.BannerAdView;

public interface AdSourceListener {
    void onAdLoaded();

    void onAdFailed(BannerAdView.AdError error);
}
