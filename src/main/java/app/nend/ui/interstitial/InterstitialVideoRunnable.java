/*
 * Runnable that, when run, calls g on the owner's interstitial video activity, passing that
 * activity's application context and false.
 */
package app.nend.ui.interstitial;

import net.nend.android.internal.ui.activities.video.NendAdInterstitialVideoActivity;

public class InterstitialVideoRunnable implements Runnable {
    public final NendAdInterstitialVideoActivity.a owner;
    public InterstitialVideoRunnable(NendAdInterstitialVideoActivity.a owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        this.owner.activity.g(this.owner.activity.getApplicationContext(), false);
    }
}
