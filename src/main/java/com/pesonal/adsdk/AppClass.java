/*
 * Shows an app open ad whenever the process returns to the foreground. onCreate registers the
 * application for activity callbacks, which track the activity to show the ad over. It also
 * registers for process lifecycle events, which trigger onMoveToForeground. The inner
 * AppOpenManager2 holds the loaded ad, its load time and the loading and showing flags. It reads
 * the ad unit id through the outer instance, so it works only after onCreate has run.
 */
package com.pesonal.adsdk;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;

import app.ads.AppOpenFullScreenListener;
import app.ads.NoOpAppListener;

import java.util.Date;

public class AppClass extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    public AppClass instance;
    public AppOpenManager2 appOpenAdManager;

    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        registerActivityLifecycleCallbacks(this);
        appOpenAdManager = new AppOpenManager2();
        // Observe the process lifecycle so an app open ad can be shown when the app comes to the foreground.
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Each foreground start skips, loads or shows. A start that finds no ad only begins
        // loading, so the ad can appear only on a later foreground start, after the load has
        // finished.
        AppOpenManager2 manager = appOpenAdManager;
        Activity activity = currentActivity;
        NoOpAppListener appListener = new NoOpAppListener(manager);
        // If the app open ad is already showing, do not show the ad again.
        if (manager.showing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.");
        } else if (!manager.isAdAvailable()) {
            // If the app open ad is not available yet, load the ad.
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.");
            manager.loadAd(activity);
        } else {
            Log.d("AppOpenAdManager", "Will show ad.");
            manager.appOpenAd.setFullScreenContentCallback(new AppOpenFullScreenListener(manager, appListener, activity));
            // showing is set before show, so an ON_START that arrives while the ad is up takes the
            // first branch and does nothing.
            manager.showing = true;
            manager.appOpenAd.show(activity);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityStarted(Activity activity) {
        // While an ad is showing, started activities are not recorded, so currentActivity keeps
        // the activity the ad was shown over.
        if(!appOpenAdManager.showing) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {

    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }

    public class AppOpenManager2 {
        public AppOpenAd appOpenAd = null;
        public boolean loading = false;

        public boolean showing = false;

        public String appOpenId;
        public String spareId;
        public long loadTime = 0;

        // An ad counts as available for four hours after it was loaded.
        public final boolean isAdAvailable() {
            // For example, an ad loaded 3 hours ago gives 10,800,000 ms, under 14,400,000, so it
            // is available; once four hours pass, the check fails and loadAd fetches again.
            return appOpenAd != null && (new Date()).getTime() - loadTime < 14400000L;
        }

        public final void loadAd(Context context) {
            // The ad unit id is read again from preferences on every call; a missing key gives an
            // empty id.
            appOpenId = instance.getSharedPreferences(instance.getPackageName(), MODE_PRIVATE).getString("AppOpenID", "");
            // Returning here keeps one load in flight at a time and keeps a still-fresh ad from
            // being replaced.
            if (loading || isAdAvailable()) {
                return;
            }
            loading = true;
            AdRequest request = new AdRequest.Builder().build();
            AppOpenAd.load(
                    context,
                    appOpenId,
                    request,
                    1,
                    new AppOpenAd.AppOpenAdLoadCallback() {
                        @Override
                        public void onAdLoaded(AppOpenAd ad) {
                            appOpenAd = ad;
                            loading = false;
                            loadTime = (new Date()).getTime();
                            Log.d("AppOpenAdManager", "onAdLoaded.");
                        }

                        @Override
                        public void onAdFailedToLoad(LoadAdError loadAdError) {
                            // loading is cleared on failure as well as on success, so the next
                            // foreground start can retry.
                            loading = false;
                            Log.d("AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                        }
                    });
        }
    }

    public interface AdCallback {
    }
}
