package f.o.a.display;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.ads.mediation.AdSession;

/**
 * The container an inline ad is shown in: it holds the ad's session and view and is refreshed on
 * its interval.
 */
public class AdView extends FrameLayout {

    /** Told when a new ad shows in the container. */
    public interface Callback {
        void onAdShown(AdView adView);
    }

    public final Context context;
    public AdSession session = new AdSession();
    public AdSize adSize;
    public AdController.Listener listener;
    public Callback callback;
    public boolean refreshEnabled = true;
    public Integer refreshInterval = 30000;
    public View adView;
    private boolean destroyed;

    public AdView(Context context) {
        super(context);
        this.context = context;
    }

    public boolean isDestroyed() {
        return destroyed;
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }

    public boolean isAttached() {
        return isAttachedToWindow();
    }

    public Integer getRefreshInterval() {
        return refreshInterval;
    }

    public void setAdView(View view) {
        adView = view;
    }

    /** Shows the container with its ad. */
    public void show() {
        if (!destroyed && adView != null) {
            setVisibility(VISIBLE);
        }
    }
}
