/*
 * Routes a Facebook Audience Network banner's outcome to its container: a successful load swaps
 * the AdView in, and an error clears the container and falls back to AdManager.loadNextBanner.
 * Click and impression callbacks do nothing.
 */
package app.ads;

import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdView;

/**
 * Listener for the Facebook banner ad.
 */

public class FacebookBannerListener implements AdListener {
    public final AdManager host;
    public final ViewGroup container;
    public final AdView adView;

    public FacebookBannerListener(AdManager adManager, ViewGroup adContainer, AdView facebookAdView) {
        host = adManager;
        container = adContainer;
        adView = facebookAdView;
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {}

    @Override
    public void onAdLoaded(Ad ad) {
        // Calling removeAllViews first leaves the AdView as the container's only child.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onError(Ad ad, AdError error) {
        container.removeAllViews();
        host.loadNextBanner(container);
    }
}
