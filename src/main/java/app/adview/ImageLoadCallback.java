/*
 * Applies a downloaded bitmap to an AdSwitcherView, or reports a failed download when no bitmap
 * arrived.
 */
package app.adview;

import android.graphics.Bitmap;

import ads.mediation.common.AdViewController;

import executor.NendAdExecutor;

public class ImageLoadCallback implements NendAdExecutor.ResultCallback {


    public final AdSwitcherView adView;

    public ImageLoadCallback(AdSwitcherView adView) {
        this.adView = adView;
    }

    @Override
    public void onResult(Object obj, Exception exception) {
        Bitmap bitmap = (Bitmap) obj;
        AdSwitcherView adView = this.adView;

        // A null bitmap is reported as FAILED_AD_DOWNLOAD. A size mismatch has already been
        // reported inside isSizeMatching, so that bitmap is simply dropped.
        if (bitmap != null) {
            if (adView.isSizeMatching(bitmap.getWidth(), bitmap.getHeight())) {
                // The web path is silenced and its decode cancelled, so it cannot report an error
                // or replace the image after this point.
                adView.webView.listener = null;
                if (adView.webView.pendingDecode != null) {
                    adView.webView.pendingDecode.cancel(true);
                }
                // releaseBitmap must run before the assignment, or it would recycle the new
                // bitmap.
                adView.releaseBitmap();
                adView.bitmap = bitmap;
                adView.imageView.setImageBitmap(bitmap);
                adView.setDisplayedChild(0);
                adView.onAdReady();
            }
        } else {
            AdSwitcherView.AdEventListener2 listener = adView.adEventListener;
            if (listener != null) {
                AdViewController listener2 = (AdViewController) listener;
                listener2.notifyError(AdViewController.ErrorReason.FAILED_AD_DOWNLOAD);
            }
        }
    }
}
