/*
 * Applies the orientation held in ExpandProperties to the hosting activity, but only when the ad
 * view forces orientation or the state is "expanded".
 */
package app.mraid;

import android.app.Activity;

import app.ads.mediation.ui.OrientationActivity;
import app.ads.mediation.ui.utils.ActivityUtils;

public final class ApplyOrientationTask implements Runnable {

    public final MraidAdView.ExpandProperties owner;

    public ApplyOrientationTask(final MraidAdView.ExpandProperties expandProperties) {
        this.owner = expandProperties;
    }

    @Override
    public void run() {
        if (owner.adView.forceOrientation || owner.state.equals("expanded")) {
            Activity activity = ActivityUtils.getActivity(owner.adView);
            // Only an OrientationActivity host can be reoriented; any other host, or none, logs an
            // error under "setOrientationProperties".
            if (activity instanceof OrientationActivity) {
                OrientationActivity orientationActivity = (OrientationActivity) activity;
                int orientation = owner.orientation;
                // Skipped when this orientation is already requested; otherwise the activity's
                // config copy is updated along with the request.
                if (orientation != orientationActivity.getRequestedOrientation()) {
                    orientationActivity.config.orientation = orientation;
                    ActivityUtils.setOrientation(orientationActivity, orientation);
                }
            } else {
                owner.logError("Cannot apply requested orientation.", "setOrientationProperties");
            }
        }
    }

}
