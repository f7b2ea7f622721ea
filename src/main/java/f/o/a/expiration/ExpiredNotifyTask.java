package f.o.a.expiration;

import app.ads.mediation.BootstrapResult;
import app.ads.mediation.utils.UiTask;

/**
 * Notifies the expiration timer's listener that the ad expired
 */
public class ExpiredNotifyTask extends UiTask {

    public final ExpirationTimer ad;
    public final BootstrapResult error;

    public ExpiredNotifyTask(ExpirationTimer session, BootstrapResult error) {
        ad = session;
        this.error = error;
    }

    @Override
    public void execute() {
        // notify the listener that the ad expired
        if (ad.listener != null) {
            // With no listener, the expiration shows only in the timer's expired flag.
            ad.listener.onExpired(ad, error);
        }
    }
}
