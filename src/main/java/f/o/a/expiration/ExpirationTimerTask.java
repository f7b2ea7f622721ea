package f.o.a.expiration;

import android.util.Log;

import app.ads.mediation.BootstrapResult;
import app.ads.mediation.Logger;

/**
 * Schedules the expiration of an ad on the expiration timer's handler
 */
public class ExpirationTimerTask implements Runnable {

    public final ExpirationTimer ad;

    public final long expiryTime;

    /**
     * expiryTime is an absolute wall-clock time in ms, compared with System.currentTimeMillis(). A
     * time already past gives a delay of 0, so the ad expires on the next handler turn.
     */
    public ExpirationTimerTask(ExpirationTimer timer, long expire) {
        ad = timer;
        expiryTime = expire;
    }

    @Override
    public void run() {
        // no op if an expiration task is already waiting
        if (ad.expirationTask != null) {
            // A timer keeps only one pending expiration, so a second schedule is dropped and the
            // first deadline stays.
            Log.e(ExpirationTimer.LOG.getTag(), "Expiration timer already running");
            return;
        }
        // ad is destroyed, don't schedule any new task
        if (ad.destroyed) {
            return;
        }
        // calculate expiration from now
        long expiresIn = Math.max(expiryTime - System.currentTimeMillis(), 0);
        if (Logger.isLoggable(Log.DEBUG)) {
            Log.d(ExpirationTimer.LOG.getTag(), String.format("Ad for placementId: %s will expire in %d ms", ad.placementId, expiresIn));
        }
        // create and post expiration task on the handler
        ad.expirationTask = new Runnable() {
            @Override
            public void run() {
                // skip if the timer was destroyed or has no session
                if (ad.destroyed || ad.session == null) {
                    // The destroyed check is repeated because the timer can be destroyed while
                    // this task waits on the handler.
                    return;
                }
                // release the session's ad controller
                ExpirationController controller = (ExpirationController) ad.session.adAdapter;
                if (controller != null) {
                    controller.release();
                }
                // mark the ad as expired and clear the pending task
                ad.expired = true;
                // Clearing the pending task lets a later ExpirationTimerTask schedule again.
                ad.expirationTask = null;
                BootstrapResult error = new BootstrapResult(ExpirationTimer.class.getName(),
                                    String.format("Ad expired for placementId: %s", ad.placementId),
                                    -1);
                if (Logger.isLoggable(Log.DEBUG)) {
                    error.toString();
                }
                // notify the expiration listener on the handler
                ExpirationTimer.handler.post(new ExpiredNotifyTask(ad, error));
            }
        };
        ExpirationTimer.handler.postDelayed(ad.expirationTask, expiresIn);
    }

}
