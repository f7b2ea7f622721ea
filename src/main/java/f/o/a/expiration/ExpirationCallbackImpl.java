package f.o.a.expiration;

import app.ads.mediation.AdSession;

/**
 * Load callback holding the ad manager, its listener and the ad session it was created for
 */
public final class ExpirationCallbackImpl implements ExpirationController.ExpirationCallback {
    // ad manager instance
    public final AdManager manager;
    // ad manager listener
    public final AdManager.AdListener managerListener;
    // ad session instance
    public final AdSession adSession;

    /**
     * This is a plain holder: the constructor only stores the manager, its listener and the
     * session, and registers nothing.
     */
    public ExpirationCallbackImpl(AdManager adm, AdManager.AdListener l, AdSession session) {
        manager = adm;
        managerListener = l;
        adSession = session;
    }
}
