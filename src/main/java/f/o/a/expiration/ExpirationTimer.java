package f.o.a.expiration;

import android.os.Handler;
import android.os.Looper;

import app.ads.mediation.AdSession;
import app.ads.mediation.BootstrapResult;
import app.ads.mediation.Logger;

/**
 * Expires a loaded ad at its expiry time: its adapter is released and its listener told.
 */
public class ExpirationTimer {

    public static final Logger LOG = new Logger(ExpirationTimer.class.getSimpleName());
    public static final Handler handler = new Handler(Looper.getMainLooper());

    /** Told when the ad expired. */
    public interface Listener {
        void onExpired(ExpirationTimer timer, BootstrapResult error);
    }

    public final String placementId;
    public AdSession session;
    public Listener listener;
    public Runnable expirationTask;
    public volatile boolean destroyed;
    public volatile boolean expired;

    public ExpirationTimer(String placementId, AdSession session, Listener listener) {
        this.placementId = placementId;
        this.session = session;
        this.listener = listener;
    }

    /** Expires the ad at expiryTime (wall-clock milliseconds). */
    public void start(long expiryTime) {
        handler.post(new ExpirationTimerTask(this, expiryTime));
    }

    public void destroy() {
        destroyed = true;
        if (expirationTask != null) {
            handler.removeCallbacks(expirationTask);
            expirationTask = null;
        }
    }
}
