/*
 * Handles a StartApp native-ad request in the native-banner chain: on receipt it renders the
 * loaded native ads into the container. If rendering fails or the ad never arrives, it calls
 * AdManager.loadNextNativeBanner.
 */
package app.ads;

import android.view.ViewGroup;

import com.startapp.sdk.ads.nativead.NativeAdDetails;
import com.startapp.sdk.ads.nativead.StartAppNativeAd;
import com.startapp.sdk.adsbase.Ad;
import com.startapp.sdk.adsbase.adlisteners.AdEventListener;

import java.util.ArrayList;

public class StartAppFallbackListener implements AdEventListener {
    public final AdManager host;
    public final StartAppNativeAd ad;
    public final ViewGroup container;

    public StartAppFallbackListener(final AdManager adManager, StartAppNativeAd startAppNativeAd, ViewGroup adContainer) {
        host = adManager;
        ad = startAppNativeAd;
        container = adContainer;
    }

    // Ad received - rendering the loaded native ads
    public void onReceiveAd(Ad ad) {
        // Reads from the StartAppNativeAd given at construction, not from the callback's argument,
        // which shadows the field name.
        final ArrayList<NativeAdDetails> adsDetailList = this.ad.getNativeAds();

        StartAppNativeRenderer renderer = new StartAppNativeRenderer(AdManager.appContext);
        // A false result from renderNativeAds moves on to the next native banner.
        if (!renderer.renderNativeAds(adsDetailList, container)) {
            host.loadNextNativeBanner(container);
        }
    }

    // Ad failed to load - showing the next native banner
    public void onFailedToReceiveAd(Ad ad) {
        host.loadNextNativeBanner(container);
    }
}
