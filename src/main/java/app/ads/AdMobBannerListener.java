/*
 * Connects a Google Mobile Ads banner to the container it should fill: y() replaces the
 * container's children with the AdView, k() clears the container and hands it to
 * AdManager.loadNextBanner, and the other overrides do nothing.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdMobBannerListener extends AdListener {
    public final AdManager host;
    public final ViewGroup container;
    public final AdView adView;

    public AdMobBannerListener(AdManager adManager, ViewGroup adContainer, AdView adMobView) {
        host = adManager;
        container = adContainer;
        adView = adMobView;
    }

    @Override
    public void onAdClicked() {}

    @Override
    public void f() {}

    @Override
    public void q() {}

    @Override
    public void y() {
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void z() {}

    @Override
    public void k(LoadAdError error) {
        // Clearing before handing off means the next banner starts from an empty container.
        container.removeAllViews();
        host.loadNextBanner(container);
    }
}
