/*
 * Reacts to a Unity Ads show: a failure calls the manager's onInterstitialDone, while completion
 * starts loading the manager's placement again and then calls the static AdManager completion
 * listener; start and click are ignored.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;

public class UnityShowListener implements IUnityAdsShowListener {
    public final AdManager manager;

    public UnityShowListener(AdManager m) {
        this.manager = m;
    }

    @Override
    public void onUnityAdsShowFailure(String placementId,
                                      UnityAds.UnityAdsShowError error, String message) {
        this.manager.onInterstitialDone();
    }

    @Override
    public void onUnityAdsShowStart(String placementId) {
    }

    @Override
    public void onUnityAdsShowClick(String placementId) {
    }

    @Override
    public void onUnityAdsShowComplete(String placementId,
                                       UnityAds.UnityAdsShowCompletionState state) {
        AdManager mgr = this.manager;
        UnityAds.load(mgr.unityPlacementId,
                new UnityReloadListener(mgr));
        // adCompletionListener is read from a static field and must be set before the ad
        // completes, or onFinished throws NullPointerException.
        AdManager.AdCompletionListener listener = AdManager.adCompletionListener;
        listener.onFinished();
    }
}
