// Stand-in for the Unity Ads SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.unity3d.services.banners;

import android.app.Activity;
import android.widget.FrameLayout;

import standin.ads.AdStandIns;

public class BannerView extends FrameLayout {
    private final String placementId;
    private IListener listener;

    public BannerView(Activity activity, String placementId, UnityBannerSize size) {
        super(activity);
        this.placementId = placementId;
    }

    public String getPlacementId() {
        return placementId;
    }

    public void setListener(IListener bannerListener) {
        listener = bannerListener;
    }

    /** The answer goes to the listener set by the time it arrives. */
    public void load() {
        boolean fill = AdStandIns.fills(AdStandIns.Network.UNITY);
        AdStandIns.post(() -> {
            if (listener == null) {
                return;
            }
            if (fill) {
                listener.onBannerLoaded(this);
            } else {
                listener.onBannerFailedToLoad(this, new BannerErrorInfo("NO_FILL", "No fill"));
            }
        });
    }

    public interface IListener {
        void onBannerLoaded(BannerView bannerView);

        void onBannerClick(BannerView bannerView);

        void onBannerFailedToLoad(BannerView bannerView, BannerErrorInfo errorInfo);

        void onBannerLeftApplication(BannerView bannerView);
    }
}
