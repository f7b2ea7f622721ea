/*
 * AdMob listener that reacts only to a failed load, passing the container it was built with back
 * to the manager's loadNextNative; every other callback keeps the AdListener default.
 */
package app.ads;

import android.view.ViewGroup;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public class AdLoadFailListener extends AdListener {
    public final ViewGroup container;
    public final AdManager host;

    public AdLoadFailListener(AdManager manager, ViewGroup container) {
        host = manager;
        this.container = container;
    }

    @Override
    public void onAdFailedToLoad(LoadAdError loadAdError) {
        host.loadNextNative(container);
    }
}
