/*
 * Places a banner AdView into its container and falls back on failure. The y callback swaps the
 * container's content for the ad view, and a failed load empties the container before asking the
 * manager's loadNextNativeBanner to fill it. The other overrides do nothing.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdViewListener extends AdListener {
    public final ViewGroup container;
    public final AdView adView;
    public final AdManager host;

    public AdViewListener(AdManager manager, ViewGroup container, AdView adView) {
        host = manager;
        this.container = container;
        this.adView = adView;
    }

    @Override
    public void y() {
        // Clearing first leaves the ad view as the only child; if it was already in this container
        // it is detached here, so addView does not fail on a view that still has a parent.
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        container.removeAllViews();
        host.loadNextNativeBanner(container);
    }

    @Override
    public void f() {

    }

    @Override
    public void onAdClicked() {

    }

    @Override
    public void q() {

    }

    @Override
    public void z() {

    }
}
