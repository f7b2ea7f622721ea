/*
 * Ends an app-open ad that was shown from the loader callback: whether the ad is dismissed or
 * fails to show, the loader's completion listener gets onFinished, so the caller continues either
 * way.
 */
package app.ads;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public class AppOpenFullScreenCallback extends FullScreenContentCallback {
    public final AppOpenShowLoadCallback loader;

    public AppOpenFullScreenCallback(AppOpenShowLoadCallback l) {
        super();
        this.loader = l;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        loader.callback.onFinished();
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError error) {
        loader.callback.onFinished();
    }

    @Override
    public void onAdShowedFullScreenContent() {
    }
}
