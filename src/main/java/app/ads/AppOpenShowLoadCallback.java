/*
 * Loads an app-open ad and shows it at once on the given activity; a load failure calls the
 * completion listener directly, while after a successful load AppOpenFullScreenCallback calls it
 * when the ad closes or fails to show.
 */
package app.ads;

import android.app.Activity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

public class AppOpenShowLoadCallback extends AppOpenAd.AppOpenAdLoadCallback {
    public final AdManager.AdCompletionListener callback;
    public final Activity activity;

    public AppOpenShowLoadCallback(SplashActivity a, AdManager.AdCompletionListener l, Activity act) {
        this.callback = l;
        this.activity = act;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError error) {
        callback.onFinished();
    }

    @Override
    public void onAdLoaded(AppOpenAd ad) {
        ad.setFullScreenContentCallback(new AppOpenFullScreenCallback(this));
        ad.show(activity);
    }
}
