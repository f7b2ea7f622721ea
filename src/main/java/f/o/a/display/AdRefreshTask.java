package f.o.a.display;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.verizon.ads.VASAds;

import app.ads.mediation.ActivityStateMonitor.ActivityState;
import app.ads.mediation.Logger;
import app.ads.mediation.utils.view.ViewUtils;

import java.lang.ref.WeakReference;

/**
 * Ad refresh task run on the main looper. While the ad view is alive, attached and has an
 * activity, it requests a refresh when the ad view is in a refreshable state and then
 * reschedules itself after the ad view's refresh interval.
 */
public class AdRefreshTask implements Runnable {

    // class logger
    public static final Logger LOG = new Logger(AdRefreshTask.class.getSimpleName());

    // handler running on the main looper
    public static Handler mainHandler = new Handler(Looper.getMainLooper());

    // weak reference to our user ad view container
    public WeakReference<AdView> adRef;
    // task activation state
    public boolean active;

    // ad manager instance
    public AdManager refresher;

    /**
     * Constructor
     *
     * @param rfh the ad manager instance
     */
    public AdRefreshTask(AdManager rfh) {
        refresher = rfh;
    }

    @Override public void run() {
        // The weak reference lets the ad view be collected. Once it is cleared or destroyed, the
        // task returns without reposting, which ends the refresh loop.
        AdView ad = adRef.get();
        if (ad == null || ad.isDestroyed()) {
            return;
        }
        // check if the ad is attached, otherwise stop
        if (!ad.isAttached()) {
            // A detached view, like a missing activity below, also ends the loop, because the
            // repost at the end is skipped.
            return;
        }

        // check for valid activity reference
        if (ViewUtils.getActivity(ad) == null) {
            return;
        }

        boolean refreshNow = false;
        Activity activity = ViewUtils.getActivity(ad);
        if (activity != null) {
            // check activity state is resumed
            ActivityState state = VASAds.s.a(activity);
            boolean isResumed = (state == ActivityState.RESUMED);

            // check ad state and refresh enabled
            AdController expiry = (AdController) ad.session.adAdapter;
            // Refresh only when the current ad is neither expired nor still showing, the view is
            // shown, the activity is resumed and refresh is enabled.
            boolean state1 = (expiry != null && !expiry.isExpired() && !expiry.isShowing());
            refreshNow = state1 && ad.isShown() && isResumed && ad.refreshEnabled;
        }

        // Both branches reach the repost, so a skipped refresh is checked again after the next
        // interval.
        if (refreshNow) {
            if (Logger.isLoggable(Log.DEBUG)) {
                Log.d(LOG.getTag(), String.format("Requesting refresh for ad: %s", ad));
            }
            Handler handler = refresher.handler;
            // Message 3 carries a RefreshRequest for this view to the ad manager's handler.
            handler.sendMessage(handler.obtainMessage(3, new AdManager.RefreshRequest(ad)));
        } else {
            if (Logger.isLoggable(Log.DEBUG)) {
                Log.d(LOG.getTag(), String.format("Ad in not is a valid state for refresh, skipping refresh for ad: %s", ad));
            }
        }
        // post again on main looper
        mainHandler.postDelayed(this, ad.getRefreshInterval().intValue());
    }

}
