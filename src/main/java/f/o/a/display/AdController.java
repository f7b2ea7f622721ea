package f.o.a.display;

import android.view.View;

/**
 * Controls one inline ad: its view and size, whether it expired or shows full screen, and who
 * listens to it.
 */
public interface AdController {

    /** Listens to an inline ad. */
    interface Listener {
    }

    boolean isExpired();

    boolean isShowing();

    void setAdListener(Listener listener);

    void release();

    AdSize getAdSize();

    View getView();
}
