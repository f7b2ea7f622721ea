/*
 * Handles full-screen events of an AdMob interstitial owned by the AdManager in the holder. When
 * the ad is shown, the manager's interstitial reference is cleared; when it is dismissed or fails
 * to show, a new interstitial is requested for the holder's activity and then the manager's
 * onInterstitialDone runs.
 */
package app.ads;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class InterstitialCallback extends FullScreenContentCallback {

    public final AdManager.InterstitialHolder holder;

    public InterstitialCallback(AdManager.InterstitialHolder p) {
        super();
        this.holder = p;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        Log.d("TAG", "The ad was dismissed.");
        // With load type 2 the manager's interstitial id is rotated first; the reload below still
        // passes the first entry of admobInterstitialIds.
        if (AdManager.admobLoadIdsType == 2) {
            AdManager m = holder.adManager;
            m.admobInterstitialId = m.rotateAdUnitId("Admob", "I", "First");
        }
        AdManager mgr = holder.adManager;
        mgr.loadAdmobInterstitial(holder.activity, AdManager.admobInterstitialIds[0]);
        holder.adManager.onInterstitialDone();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        // A show failure logs, asks for a new interstitial and calls onInterstitialDone.
        Log.d("TAG", "The ad failed to show.");
        AdManager mgr = holder.adManager;
        mgr.loadAdmobInterstitial(holder.activity, AdManager.admobInterstitialIds[0]);
        mgr.onInterstitialDone();
    }

    @Override
    public void onAdShowedFullScreenContent() {
        holder.adManager.admobInterstitial = null;
        Log.d("TAG", "The ad was shown.");
    }
}
