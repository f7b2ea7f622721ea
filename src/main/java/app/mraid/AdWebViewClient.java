/*
 * Routes WebView callbacks for ad web views. Load errors are formatted into one message and passed
 * to the AdWebView's listener, a gone render process detaches and destroys the view, and link
 * navigation is intercepted. Listener calls happen only for AdWebView instances; other WebViews
 * get no error report and load their URLs normally.
 */
package app.mraid;

import android.text.TextUtils;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import app.ads.mediation.BootstrapResult;
import app.ads.mediation.ui.utils.UrlUtils;

public class AdWebViewClient extends WebViewClient {


    /**
     * Used as the source name in every BootstrapResult this client reports.
     */
    public static final String tag = AdWebViewClient.class.getSimpleName();


    @Override
    public void onReceivedError(final WebView webView, final int code, final String description,
                                final String failingUrl) {
        if (webView instanceof AdWebView) {
            final AdWebView bidderAdWebView = (AdWebView) webView;
            final String error =
                    String.format("WebView error code: %d, description: %s, failing url: %s", code,
                            description, failingUrl);
            // The message carries the error code, description and failing URL; a WebView that is
            // not an AdWebView is not reported at all.
            bidderAdWebView.listener.onError(new BootstrapResult(tag, error, -1));
        }
    }

    /**
     * Removes and destroys the web view when its render process is gone, so that no crash is thrown.
     *
     * @return always true.
     */
    @Override
    public boolean onRenderProcessGone(final WebView view, final RenderProcessGoneDetail detail) {
        super.onRenderProcessGone(view, detail);
        if (view != null) {
            final ViewParent parent = view.getParent();
            // The view is destroyed only after removal from a ViewGroup parent; a view without
            // such a parent is left as is, yet the event is still consumed.
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(view);
                view.destroy();
            }
        }
        // returning true means the app is consuming the render process gone event.
        return true;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        boolean shouldOverrideLoad;
        // Example: with baseUrl "page.html", a URL "page.html?x=1" or "page.html#top" is cancelled
        // with no click reported, while an empty baseUrl skips this check.
        if (view instanceof AdWebView) {
            final AdWebView bidderAdWebView = (AdWebView) view;
            shouldOverrideLoad = false;
            //Do not propagate call to WebView if same page reloading.
            if (!TextUtils.isEmpty(bidderAdWebView.baseUrl) && (url
                    .startsWith(bidderAdWebView.baseUrl + "?") || url.startsWith(bidderAdWebView.baseUrl + "#"))) {
                shouldOverrideLoad = true;
            } else {
                // The click is reported only when handleUrl returns true, but the WebView load is
                // cancelled either way.
                if (UrlUtils.handleUrl(view.getContext(), url)) {
                    bidderAdWebView.listener.onUrlClicked(bidderAdWebView);
                }
                shouldOverrideLoad = true;
            }
        } else {
            // Plain WebViews load the URL themselves.
            shouldOverrideLoad = false;
        }
        return shouldOverrideLoad;
    }

}
