/*
 * Logs Unity Ads banner events by placement id under the tag LOGTAG: click, leaving the app and
 * load at verbose level, and load failure at error level with its code and message. A failed load
 * is only logged and starts no fallback.
 */
package app.ads;

import android.util.Log;

import com.unity3d.services.banners.BannerErrorInfo;
import com.unity3d.services.banners.BannerView;

/**
 * Listener for the Unity BannerView banner view.
 */

public class BannerListener implements BannerView.IListener {
    public final AdManager host;

    public BannerListener(AdManager unityAds) {
        host = unityAds;
    }

    @Override
    public void onBannerClick(BannerView bannerView) {
        Log.v("LOGTAG", "onBannerClick: " + bannerView.getPlacementId());
    }

    @Override
    public void onBannerLeftApplication(BannerView bannerView) {
        Log.v("LOGTAG", "onBannerLeftApplication: " + bannerView.getPlacementId());
    }

    @Override
    public void onBannerLoaded(BannerView bannerView) {
        Log.v("LOGTAG", "onBannerLoaded: " + bannerView.getPlacementId());
    }

    @Override
    public void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo) {
        // The message reads like "Unity Ads failed to load banner for <placement> with error:
        // [<code>] <message>".
        Log.e("LOGTAG", "Unity Ads failed to load banner for " + bannerView.getPlacementId() +
            " with error: [" + errorInfo.errorCode + "] " + errorInfo.errorMessage);
    }
}
