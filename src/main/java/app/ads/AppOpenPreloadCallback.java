/*
 * Receives the result of preloading an app-open ad for AppClass.AppOpenManager2: a loaded ad is
 * stored with its load time in epoch milliseconds and the loading flag is cleared; a failure only
 * clears the flag and logs, leaving any earlier ad in place.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.pesonal.adsdk.AppClass;

import java.util.Date;

public class AppOpenPreloadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AppClass.AppOpenManager2 manager;

    public AppOpenPreloadCallback(AppClass.AppOpenManager2 appOpenManager) {
        this.manager = appOpenManager;
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        manager.appOpenAd = ad;
        manager.loading = false;
        manager.loadTime = new Date().getTime();

        Log.d("AppOpenManager", "onAdLoaded.");
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        manager.loading = false;
        LoadAdError err = loadAdError;

        Log.d("AppOpenManager", "onAdFailedToLoad: " + err.b);
    }
}
