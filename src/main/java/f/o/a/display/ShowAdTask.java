package f.o.a.display;

import android.util.Log;
import android.view.ViewGroup;

import app.ads.mediation.AdSession;
import app.ads.mediation.Logger;
import app.ads.mediation.utils.UiTask;
import app.ads.mediation.utils.view.ViewUtils;

/**
 * Show ad task, shows the new session's ad in the container view. First, it releases the existing
 * (if any) previous ad of the container. Second, adds the new ad view into the container
 * for display.
 */
public class ShowAdTask extends UiTask {

    public final AdView container;
    public final AdSession session;

    public ShowAdTask(AdView container, AdSession session) {
        this.container = container;
        this.session = session;
    }

    @Override
    public void execute() {
        /*
         * could be possible the view may be destroyed before the task was completed
         * if detected, retire immediately
         */
        if (container.isDestroyed()) {
            // A destroyed container is left untouched, and the new session is not installed.
            return;
        }
        // get current ad and check if it is valid
        AdController currentAd = (AdController) container.session.adAdapter;
        // If the current ad is expired or still showing, the task returns before the old session
        // is cleared, so the new session is never installed and the container keeps its old ad.
        if (currentAd != null) {
            // ad is expired or still showing, stop here
            if (currentAd.isExpired() || currentAd.isShowing()) {
                return;
            }
            // ad is ready for release
            currentAd.setAdListener(null);
            // The listener is detached before release so the released ad can no longer report
            // events to the container.
            currentAd.release();
        }
        // release current ad session
        container.session.clear();
        if (Logger.isLoggable(Log.DEBUG)) {
            Log.d(ShowAdTask.class.getSimpleName(), String.format("Ad session released: %s", container.session.id));
        }
        // set new session
        container.session = session;
        // get ad from the session
        final AdController ad = (AdController) session.adAdapter;
        // get ad size data
        container.adSize = ad.getAdSize();
        // set ad listener
        ad.setAdListener(container.listener);
        // hand the new ad view to the container
        container.setAdView(ad.getView());
        // remove previous views from container
        container.removeAllViews();
        // set ad view size for display, converted to pixels
        container.addView(ad.getView(), new ViewGroup.LayoutParams(
            new ViewGroup.LayoutParams(ViewUtils.toPixels(container.context, container.adSize.width),
                                       ViewUtils.toPixels(container.context, container.adSize.height))));
        // notify the callback that the ad was shown
        if (container.callback != null) {
            // The callback fires only after the new ad view is added to the container.
            container.callback.onAdShown(container);
        }
    }
}
