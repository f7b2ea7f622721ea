package ads.mediation.common;

import android.util.Size;

import ads.mediation.FullBoardAd;
import ads.mediation.FullBoardAdListener;
import app.adview.AdSwitcherView;

/**
 * Stands between an ad view of a given size and the app's listener: reports loads, errors and
 * clicks of the view.
 */
public class AdViewController implements AdSwitcherView.AdEventListener2, FullBoardAd {

    public enum ErrorReason {
        AD_SIZE_DIFFERENCES, FAILED_AD_DOWNLOAD
    }

    public final Size adSize;
    public FullBoardAdListener adListener;
    public boolean clicked = false;
    public boolean skipSizeCheck = false;
    public ErrorReason lastError;

    public AdViewController(Size adSize) {
        this.adSize = adSize;
    }

    public boolean shouldSkipSizeCheck() {
        return skipSizeCheck;
    }

    public void notifyLoaded() {
        lastError = null;
        if (adListener != null) {
            adListener.onReceiveAd(this);
        }
    }

    public void notifyError(ErrorReason reason) {
        lastError = reason;
        if (adListener != null) {
            adListener.onFailedToReceiveAd(this);
        }
    }
}
