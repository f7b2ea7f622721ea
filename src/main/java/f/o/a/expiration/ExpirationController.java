package f.o.a.expiration;

import android.content.Context;

import app.ads.mediation.Ad;

/**
 * Ad controller methods used with expiration handling
 */
public interface ExpirationController extends Ad {
    /**
     * Initialize ad for future use.
     *
     * @param context the context use on initialization
     */
    void initialize(Context context);

    /**
     * Ad load request.
     *
     * @param context    the context object
     * @param adPosition the ad position
     * @param callback   the load callback
     */
    void load(Context context, int adPosition, ExpirationCallback callback);

    /**
     * Assign expiration listener
     *
     * @param l the expiration listener
     */
    void setListener(ExpirationListener l);

    /**
     * Release ad resources.
     */
    void release();

    /**
     * Destroy the ad.
     */
    void destroy();

    /**
     * Expiration listener
     */
    interface ExpirationListener {
    }

    /**
     * Load callback
     */
    interface ExpirationCallback {
    }
}
