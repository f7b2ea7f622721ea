/*
 * Reacts to full-screen events of the app-open ad held by AppClass.AppOpenManager2. On dismissal
 * or show failure it clears the manager's stored ad and showing flag, then asks the manager to
 * load a fresh ad for the same activity, so one is ready for the next opening; a show start is
 * only logged.
 */
package app.ads;

import android.app.Activity;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.pesonal.adsdk.AppClass;

import java.util.Objects;

public class AppOpenFullScreenListener extends FullScreenContentCallback {


    public final AppClass.AppOpenManager2 manager;

    public final AppClass.AdCallback listener;

    public final Activity activity;

    public AppOpenFullScreenListener(AppClass.AppOpenManager2 appOpenManager, AppClass.AdCallback adCallback, Activity activity) {
        this.manager = appOpenManager;
        this.listener = adCallback;
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        manager.appOpenAd = null;
        manager.showing = false;

        Log.d("AppOpenManager", "onAdDismissedFullScreenContent.");
        // The listener must be a NoOpAppListener, or the cast throws ClassCastException; a null
        // listener passes the cast and then requireNonNull throws.
        Objects.requireNonNull((NoOpAppListener) listener);

        manager.loadAd(activity);
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        manager.appOpenAd = null;
        manager.showing = false;


        Log.d("AppOpenManager", "onAdFailedToShowFullScreenContent: " + adError.b);
        Objects.requireNonNull((NoOpAppListener) listener);
        manager.loadAd(activity);
    }

    @Override
    public void onAdShowedFullScreenContent() {
        Log.d("AppOpenManager", "onAdShowedFullScreenContent.");
    }
}
