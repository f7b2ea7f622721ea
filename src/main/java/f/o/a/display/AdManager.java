package f.o.a.display;

import android.os.Handler;
import android.os.Looper;

/**
 * Takes the refresh requests of inline ads on the main thread; no ad service answers here, so a
 * refresh keeps the ad shown.
 */
public class AdManager {

    /** An inline ad's request for a new ad. */
    public static class RefreshRequest {
        public final AdView adView;

        public RefreshRequest(AdView adView) {
            this.adView = adView;
        }
    }

    public final Handler handler = new Handler(Looper.getMainLooper());
}
