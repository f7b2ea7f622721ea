/*
 * Handles a StartApp native-ad request in the regular banner chain: on receipt it renders the
 * loaded native ads into the container. If rendering fails or the ad never arrives, it calls
 * AdManager.loadNextBanner.
 */
package app.ads;

import android.view.ViewGroup;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

/**
 * Listener for the StartApp native ad.
 */

public class StartAppNativeListener implements AdEventListener {
    public final AdManager host;
    public final StartAppNativeAd ad;
    public final ViewGroup container;

    public StartAppNativeListener(final AdManager adManager, StartAppNativeAd startAppNativeAd, ViewGroup adContainer) {
        host = adManager;
        ad = startAppNativeAd;
        container = adContainer;
    }

    // Ad received - rendering the loaded native ads
    public void onReceiveAd(Ad ad) {
        // Uses the StartAppNativeAd field set at construction; the callback parameter named ad
        // shadows it and is not read.
        final ArrayList<NativeAdDetails> adsDetailList = this.ad.getNativeAds();

        StartAppNativeRenderer renderer = new StartAppNativeRenderer(AdManager.appContext);
        // A false result from renderNativeAds hands the container to the next banner instead.
        if (!renderer.renderNativeAds(adsDetailList, container)) {
            host.loadNextBanner(container);
        }
    }

    // Ad failed to load - showing the next banner
    public void onFailedToReceiveAd(Ad ad) {
        host.loadNextBanner(container);
    }
}
