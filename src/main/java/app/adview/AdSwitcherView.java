/*
 * Shows one downloaded ad creative in a two-child switcher: an ImageView for a bitmap and an
 * AdWebView for HTML. The bitmap arrives through the download interface, whose parseResponse turns
 * the raw bytes into a Bitmap. ImageLoadCallback takes that result, checks it with isSizeMatching,
 * swaps it in through releaseBitmap and then calls onAdReady, which arms click handling and
 * reports the load to the AdViewController behind adEventListener. dispatchTouchEvent records
 * whether the finger moved far enough to count as a scroll, and onClick refuses to open clickUrl
 * in that case or before the displayed child has content. cancelPendingLoads stops both pending
 * loads and detaches the web view's listener.
 */
package app.adview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewSwitcher;

import ads.mediation.AdUtils;
import ads.mediation.common.AdViewController;
import ads.mediation.FullBoardAdListener;

import java.util.concurrent.Future;

import executor.NendAdExecutor;

import response.AdInfo;

public class AdSwitcherView extends ViewSwitcher implements View.OnClickListener, NendAdExecutor.DownloadRequest {

    /**
     * Stays empty until onAdReady copies it from adInfo, and onClick does nothing while it is
     * empty.
     */
    public String clickUrl = "";
    public AdInfo adInfo;

    public AdWebView webView;
    public ImageView imageView;
    public Bitmap bitmap;
    /**
     * Because this lock is static, bitmap decodes in parseResponse are serialized across every
     * instance, not just within one view.
     */
    public static final Object[] LOCK = new Object[0];
    public Future<Bitmap> decodeTask;

    public float downX;
    public float downY;
    /**
     * Set by a move past the touch threshold and cleared only by the next ACTION_DOWN.
     */
    public boolean isScrolling = false;
    /**
     * Every use casts this to AdViewController, which supplies the expected size and the error,
     * load and click callbacks.
     */
    public AdEventListener2 adEventListener;

    public AdSwitcherView(Context context) {
        super(context);
        initViews(context);
    }

    @Override
    public String getRequestUrl() {
        // Returns an empty string while no adInfo is set.
        return adInfo != null ? adInfo.getImageUrl() : "";
    }

    public final void initViews(Context context) {

        // The null checks make repeat calls no-ops. The image view is added first, so it is child
        // 0 and the web view is child 1, which onClick and setDisplayedChild(0) rely on. Both
        // views fill the switcher, since -1 is MATCH_PARENT.
        if (imageView == null) {
            this.imageView = new ImageView(context);
            this.imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            addView(this.imageView, new FrameLayout.LayoutParams(-1, -1));
        }
        if (webView == null) {
            this.webView = new AdWebView(context);
            addView(this.webView, new FrameLayout.LayoutParams(-1, -1));
        }
    }

    @Override
    public Object parseResponse(byte[] bArr) {
        ads.mediation.internal.logging.ErrorMessage errorCode = ads.mediation.internal.logging.ErrorMessage.ERR_HTTP_REQUEST;
        // Returns the decoded Bitmap, or null for null bytes, undecodable data, an
        // OutOfMemoryError (after a GC request) or an IllegalStateException. ImageLoadCallback
        // treats null as a failed download.
        if (bArr != null) {
            try {
                synchronized (LOCK) {
                    return BitmapFactory.decodeByteArray(bArr, 0, bArr.length);
                }
            } catch (OutOfMemoryError e) {
                System.gc();
                AdUtils.log(3, errorCode.getMessage(), e);
            } catch (IllegalStateException e2) {
                AdUtils.log(3, errorCode.getMessage(), e2);
            }
        }
        return null;
    }

    // A 320x48 image counts as 320x50; images at exactly twice the expected size also match.
    public final boolean isSizeMatching(int width, int height) {
        boolean matches = false;
        // Returns false without reporting an error when no listener is set or when the
        // controller's shouldSkipSizeCheck is true.
        if (!(this.adEventListener == null)) {
            AdViewController listener = (AdViewController) this.adEventListener;

            if (!listener.shouldSkipSizeCheck()) {
                int expectedHeight = listener.adSize.getHeight();
                int expectedWidth = listener.adSize.getWidth();
                // Only the exact 320x48 size is rewritten. Against an expected 320x50, a 640x96
                // image fails both comparisons (96 is neither 50 nor 100) and reports
                // AD_SIZE_DIFFERENCES.
                if (width == 320 && height == 48) {
                    height = 50;
                }
                if (expectedHeight == height && expectedWidth == width || expectedHeight * 2 == height && expectedWidth * 2 == width) {
                    matches = true;
                } else {
                    listener.notifyError(AdViewController.ErrorReason.AD_SIZE_DIFFERENCES);
                }
            }
        }
        return matches;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and 2 is ACTION_MOVE; the event is always passed on to the
        // children afterwards.
        switch (motionEvent.getAction()) {
            case 0:
                this.isScrolling = false;
                this.downX = motionEvent.getX();
                this.downY = motionEvent.getY();
                break;
            case 2:
                // A move counts as scrolling once either axis is more than 22 pixels from the down
                // point. For example, down at (100,100) and a move to (110,130) gives dy 30, so
                // isScrolling becomes true and the following click is ignored.
                boolean moved = ((float) 22) < Math.abs(motionEvent.getX() - this.downX) || ((float) 22) < Math.abs(motionEvent.getY() - this.downY);
                if (moved) {
                    this.isScrolling = moved;
                    break;
                }
                break;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    public final void cancelPendingLoads() {
        if (this.decodeTask != null) {
            // cancel(true) interrupts the decode if it is already running.
            this.decodeTask.cancel(true);
        }
        if (this.webView != null) {
            AdWebView webView = this.webView;
            // Clearing the listener stops AdWebView.notifyFailure from reaching the controller.
            webView.listener = null;

            if (webView.pendingDecode != null) {
                webView.pendingDecode.cancel(true);
            }

        }
    }

    public final void onAdReady() {
        if (!(this.imageView != null && this.webView != null)) {
            return;
        }

        // adInfo must already be set here, because it is dereferenced without a check.
        this.clickUrl = this.adInfo.getClickUrl();
        // Click handling is armed only here, so taps before the ad is ready do nothing. The web
        // view stores its listener and fires it from its own onTouchEvent.
        this.imageView.setOnClickListener(this);
        this.webView.setOnClickListener(this);


        AdEventListener2 listener = this.adEventListener;
        if (listener != null) {
            AdViewController listener2 = (AdViewController) listener;
            listener2.notifyLoaded();
        }
    }

    public final void releaseBitmap() {
        if (this.bitmap != null && !this.bitmap.isRecycled()) {
            // The old bitmap is recycled before its reference is dropped, so a new bitmap must be
            // assigned only after this call, as ImageLoadCallback does.
            this.bitmap.recycle();
        }
        this.bitmap = null;
        if (this.imageView != null && this.imageView.getDrawable() != null) {
            // Detaches the drawable's callback so the old drawable no longer refers to this image
            // view.
            this.imageView.getDrawable().setCallback(null);
            this.imageView.setImageDrawable(null);
        }
    }

    @Override
    public void onClick(View view) {
        boolean canClick = false;
        // Ignores the tap after a scroll gesture, or before onAdReady has set a URL.
        if (TextUtils.isEmpty(this.clickUrl) || this.isScrolling) {
            return;
        }

        if (this.imageView != null && this.webView != null) {
            // A tap opens the URL only when the shown child has content: child 0 needs a
            // BitmapDrawable, and child 1 needs the web view's isLoaded flag.
            switch (getDisplayedChild()) {
                case 0:
                    canClick = this.imageView.getDrawable() != null && (this.imageView.getDrawable() instanceof BitmapDrawable);
                    break;
                case 1:
                    canClick = this.webView.isLoaded;
                    break;
            }
        }

        if (canClick) {
            AdEventListener2 listener = this.adEventListener;
            if (listener != null) {
                AdViewController listener2 = (AdViewController) listener;
                // The controller is marked clicked and its FullBoardAdListener is notified before
                // the browser is opened.
                listener2.clicked = true;
                FullBoardAdListener listener3 = listener2.adListener;
                if (listener3 != null) {
                    listener3.onClick(listener2);
                }
            }
            AdUtils.openUrl(getContext(), this.clickUrl);
        }
    }

    /**
     * Declares no methods; callers cast it to AdViewController to reach the controller.
     */
    public interface AdEventListener2 {
    }
}
