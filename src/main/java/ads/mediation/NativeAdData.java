package ads.mediation;

import android.graphics.Bitmap;

import net.nend.android.NendAdNative;
import net.nend.android.internal.ui.activities.fullboard.NendAdFullBoardActivity;

/**
 * A full-board ad attached to an interstitial video: its native ad, its two images and who
 * listens to it.
 */
public class NativeAdData {

    /** Listens to the full-board ad. */
    public interface Listener {
    }

    public final NendAdNative nativeAd;
    public final Bitmap adImage;
    public final Bitmap logoImage;
    public Listener adListener;
    public NendAdFullBoardActivity.c_2 fullBoardListener;

    public NativeAdData(NendAdNative nativeAd, Bitmap adImage, Bitmap logoImage) {
        this.nativeAd = nativeAd;
        this.adImage = adImage;
        this.logoImage = logoImage;
    }
}
