// Stand-in for the Google Mobile Ads SDK (AdMob), not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

import standin.ads.AdStandIns;

public class AdView extends FrameLayout {
    private AdSize adSize;
    private String adUnitId;
    private AdListener adListener;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /** The answer goes to the listener set by the time it arrives. */
    public void loadAd(AdRequest request) {
        boolean fill = AdStandIns.fills(AdStandIns.Network.ADMOB);
        AdStandIns.post(() -> {
            if (adListener == null) {
                return;
            }
            if (fill) {
                adListener.y();
            } else {
                adListener.k(LoadAdError.noFill());
            }
        });
    }
}
