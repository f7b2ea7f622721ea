/*
 * Unity Ads load listener whose constructor ignores its argument and whose loaded and failed
 * callbacks both do nothing, so load outcomes are dropped.
 */
package app.ads;

import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;

public class UnityLoadListener implements IUnityAdsLoadListener {
    public UnityLoadListener(SplashActivity splashActivity) {
    }

    @Override
    public void onUnityAdsAdLoaded(String s) {

    }

    @Override
    public void onUnityAdsFailedToLoad(String s, UnityAds.UnityAdsLoadError unityAdsLoadError, String s1) {

    }
}
