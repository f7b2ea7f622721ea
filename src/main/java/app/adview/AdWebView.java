/*
 * Renders an HTML ad in a transparent WebView with no scrollbars or zoom, and does its own tap
 * detection. The HTML in htmlContent is loaded either by preDrawListener on the first draw while
 * shown, or by LoadDataTask. Both skip loading once destroy has set isDestroyed. Load errors go
 * through notifyFailure, which follows listener to its AdSwitcherView and reports
 * FAILED_AD_DOWNLOAD to the controller.
 */
package app.adview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import ads.mediation.AdUtils;
import ads.mediation.common.AdViewController;

import java.util.concurrent.Future;

public class AdWebView extends WebView {

    public View.OnClickListener clickListener = null;
    /**
     * Cancelled by AdSwitcherView.cancelPendingLoads, and by ImageLoadCallback once the bitmap is
     * accepted.
     */
    public Future<DecodedImage> pendingDecode;


    public boolean isPressed = false;
    /**
     * Read by AdSwitcherView.onClick to decide whether a tap on this child may open the ad.
     */
    public boolean isLoaded = false;
    public boolean isDestroyed = false;
    public String htmlContent = "";

    /**
     * Cleared by AdSwitcherView before cancelling, which silences notifyFailure.
     */
    public Listener listener = null;

    public AdWebView(Context context) {
        super(context);
        this.isLoaded = false;
        this.isDestroyed = false;

        // Colour 0 is fully transparent, and layer type 1 is software rendering.
        setBackgroundColor(DEFAULT_VALUE);
        setLayerType(1, null);
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);

        WebViewClient webClient = new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                // Every error reported through this callback becomes FAILED_AD_DOWNLOAD on the
                // controller, as long as a listener is attached.
                notifyFailure();
            }
        };
        setWebViewClient(webClient);

        WebSettings settings = getSettings();
        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(false);
        settings.setUseWideViewPort(false);
        settings.setLoadWithOverviewMode(false);
    }

    // Loads the HTML content once the view is first shown.
    public ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            // Until the view is shown, the listener stays registered and loads nothing. On the
            // first draw while shown it loads once and removes itself, returning true so that draw
            // goes ahead.
            if (isShown()) {
                AdWebView webView = AdWebView.this;
                if (!webView.isDestroyed) {
                    webView.loadDataWithBaseURL(null, webView.htmlContent, "text/html", "utf-8", null);
                }
                ViewTreeObserver observer = getViewTreeObserver();
                if (observer.isAlive()) {
                    observer.removeOnPreDrawListener(this);
                }
            }
            return true;
        }
    };

    public final void notifyFailure() {
        if (this.listener != null) {
            // Assumes the listener is an AdViewListener, and does nothing once the listener has
            // been cleared.
            AdViewListener listener = (AdViewListener)this.listener;
            AdSwitcherView adView = listener.adView;
            AdSwitcherView.AdEventListener2 eventListener = adView.adEventListener;
            if (eventListener != null) {
                AdViewController eventListener2 = (AdViewController) eventListener;
                eventListener2.notifyError(AdViewController.ErrorReason.FAILED_AD_DOWNLOAD);
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Set after super.destroy so that later loads from preDrawListener or LoadDataTask see it
        // and skip.
        this.isDestroyed = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // An IllegalArgumentException thrown by the platform during detach is logged at level 5
        // instead of propagating.
        try {
            super.onDetachedFromWindow();
        } catch (IllegalArgumentException e) {
            AdUtils.log(5, "AndroidSDK internal error", e);
        }

    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Masking with 255 (ACTION_MASK) drops the pointer index, leaving 0 for down, 1 for up, 2
        // for move and 3 for cancel.
        switch (event.getAction() & 255) {
            case 0:
                // Returning true on down is what lets this view receive the matching up event.
                this.isPressed = true;
                return true;
            case 1:
                if (this.isPressed) {
                    View.OnClickListener onClickListener = this.clickListener;
                    if (onClickListener != null) {
                        // A click fires on any up that follows a down, however far the finger
                        // moved. AdSwitcherView.onClick filters out scrolls using its own
                        // dispatchTouchEvent tracking.
                        onClickListener.onClick(this);
                    }
                    this.isPressed = false;

                    return true;
                }
                return false;
            case 2:
            default:
                return false;
            case 3:
                this.isPressed = false;

                return false;
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener clickListener) {
        // Only stores the listener and does not call super, so clicks are delivered solely through
        // onTouchEvent.
        this.clickListener = clickListener;
    }

    /**
     * Holds the raw image bytes together with the bounds ImageDecoder read from them.
     */
    public static class DecodedImage {
        public final byte[] data;
        public final int width;
        public final int height;
        public DecodedImage(byte[] data, int width, int height) {
            this.data = data;
            this.width = width;
            this.height = height;
        }
    }

    public interface Listener {
    }

    private static final int DEFAULT_VALUE =  0;
}
