/*
 * Closes an expanded ad. It detaches the ad view from its parent, finishes the hosting activity
 * when it is an MRAIDExpandedActivity, and calls the web view listener's onClose unless the ad
 * view is a ClosedState.
 */
package app.mraid;

import android.app.Activity;

import app.ads.mediation.ui.utils.ActivityUtils;

import com.verizon.ads.webview.MRAIDExpandedActivity;

public final class ExpandedCloseTask implements Runnable {

    public final MraidAdView.ExpandProperties owner;

    public ExpandedCloseTask(final MraidAdView.ExpandProperties expandProperties) {
        this.owner = expandProperties;
    }

    @Override
    public void run() {
        // unhook from expanded activity
        ActivityUtils.detachFromParent(owner.adView);

        // close expanded activity if appropriate
        Activity activity = ActivityUtils.getActivity(owner.adView);
        if (activity instanceof MRAIDExpandedActivity) {
            activity.finish();
        }

        if (!(owner.adView instanceof MraidAdView.ClosedState)) {
            owner.adView.getWebViewListener().onClose();
        }
    }

}
