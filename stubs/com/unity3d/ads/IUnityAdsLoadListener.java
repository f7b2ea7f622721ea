// Stand-in for the Unity Ads SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.unity3d.ads;

public interface IUnityAdsLoadListener {
    void onUnityAdsAdLoaded(String placementId);

    void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message);
}
