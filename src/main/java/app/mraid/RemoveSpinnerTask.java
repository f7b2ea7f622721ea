/*
 * Hides the spinner held in the activity's c field, detaches it, and clears c so AddSpinnerTask
 * can add a new one; it expects c to hold a spinner.
 */
package app.mraid;

import android.view.View;

import app.ads.mediation.ui.utils.ActivityUtils;

import com.verizon.ads.webview.MRAIDExpandedActivity;

public class RemoveSpinnerTask implements Runnable {

    public final MRAIDExpandedActivity activity;

    public RemoveSpinnerTask(MRAIDExpandedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.c.setVisibility(View.GONE);
        ActivityUtils.detachFromParent(activity.c);
        activity.c = null;
    }
}
