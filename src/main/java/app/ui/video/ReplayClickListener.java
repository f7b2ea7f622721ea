/*
 * On click, casts the SkipHost to NendAdInterstitialVideoActivity.b, reports COMPLETED with the
 * ad's identifier to its controller's stateListener, then calls onPlaybackCompleted on the same
 * controller.
 */
package app.ui.video;

import android.view.View;

import ad.videocache.PlaybackState;

import app.nend.ui.interstitial.AdVideoController;

import model.InterstitialVideoAd;

import net.nend.android.internal.ui.activities.video.NendAdInterstitialVideoActivity;

public class ReplayClickListener implements View.OnClickListener {

    public final SkipButton.SkipHost host;

    public ReplayClickListener(SkipButton.SkipHost host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        NendAdInterstitialVideoActivity.b interstitialVideoHost = (NendAdInterstitialVideoActivity.b) host;
        AdVideoController controller = interstitialVideoHost.this$0;
        // The controller's ad must be an InterstitialVideoAd for this cast, and the listener hears
        // COMPLETED before onPlaybackCompleted runs.
        controller.stateListener.onStateChanged(controller, ((InterstitialVideoAd) controller.ad).identifier, PlaybackState.Status.COMPLETED);

        interstitialVideoHost.this$0.onPlaybackCompleted();
    }
}
