/*
 * Receives results of reloading a Unity Ads placement and only logs them, with the placement id
 * and, on failure, the error and message; neither outcome changes the AdManager it holds.
 */
package app.ads;

import android.util.Log;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

import java.util.Objects;

public class UnityReloadListener implements IUnityAdsLoadListener {
    public final AdManager manager;

    public UnityReloadListener(AdManager m) {
        this.manager = m;
    }

    @Override
    public void onUnityAdsAdLoaded(String placementId) {
        // Throws NullPointerException if constructed with a null manager.
        Objects.requireNonNull(this.manager);
        Log.v("LOGTAG5", "Ad for " + placementId + " loaded");
    }

    @Override
    public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
        Objects.requireNonNull(this.manager);
        Log.e("LOGTAG6", "Ad for " + placementId + " failed to load: [" + error + "] " + message);
    }
}
