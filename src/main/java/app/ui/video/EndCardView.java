/*
 * An end-card WebView that catches pop-up windows: the chrome client answers each window request
 * with a transparent WebView whose EndCardWebClient passes every navigation to handleNavigation.
 * That method accepts one navigation at a time, and hideRunnable, posted one second later, removes
 * the pop-up and reopens the gate. A URL counts as an ad click only when it equals the controller
 * ad's clickUrl or endCardClickUrl; anything else is logged as a warning.
 */
package app.ui.video;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import ads.mediation.AdUtils;

import app.nend.ui.interstitial.AdVideoController;

import java.util.concurrent.BlockingQueue;

@SuppressLint("ViewConstructor")
public class EndCardView extends VideoBaseView {
    public static final int INITIAL_INDEX = 0;
    public EndCardListener endCardListener;
    /**
     * Set by handleNavigation and cleared only by hideRunnable, so navigations in the one second
     * before the pop-up is removed are ignored.
     */
    public boolean clickHandled = false;
    public Handler handler = new Handler();
    public WebView webView;
    public Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            removeView(webView);
            clickHandled = false;
        }
    };

    public WebChromeClient chromeClient = new WebChromeClient() {

        @Override
        public boolean onCreateWindow(WebView view, boolean dialog,
                                      boolean userGesture, Message resultMsg) {
            // Reassigns webView, so hideRunnable removes only the most recently created pop-up.
            webView = new WebView(getContext());
            webView.getSettings().setJavaScriptEnabled(true);
            webView.getSettings().setSupportMultipleWindows(true);
            webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(
                    true);
            // Alpha 0 keeps the pop-up invisible while it is attached and loads.
            webView.setAlpha(0f);
            addView(webView);
            // Giving the new view to the transport and sending resultMsg completes the window
            // request; returning true tells WebView a window was created.
            WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
            transport.setWebView(webView);
            resultMsg.sendToTarget();
            webView.setWebViewClient(new EndCardWebClient(EndCardView.this));
            return true;
        }
    };

    public EndCardView(final Context context,
                       final BlockingQueue<jsbridge.JsBridgeRequest> requestQueue) {
        super(context, requestQueue, jsbridge.JsBridgeRequest.ViewType.END_CARD);
        this.setWebChromeClient(chromeClient);
    }

    public static void handleNavigation(EndCardView owner, String url) {
        // Empty URLs and navigations arriving while a click is pending return at once, without
        // posting another hide.
        if (owner.clickHandled || TextUtils.isEmpty(url)) {
            return;
        }
        owner.clickHandled = true;
        // endCardListener must be an AdVideoController.AdEndCardHost, or this cast throws.
        AdVideoController.AdEndCardHost host = (AdVideoController.AdEndCardHost) owner.endCardListener;
        AdVideoController controller = host.this$0;
        // Only the ad's own click URLs count as a click
        if (url.equals(controller.ad.clickUrl) || url.equals(controller.ad.endCardClickUrl)) {
            controller.onAdClicked(controller, true);
        } else {
            AdUtils.logWarn("Unknown URL: " + url);
        }
        // Posted whether or not the URL matched, so every accepted navigation removes the pop-up
        // after one second.
        owner.handler.postDelayed(owner.hideRunnable, 1000);
    }

    public void setEndCardClientListener(
            final EndCardListener endCardListener) {
        this.endCardListener = endCardListener;
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public void setJavascriptInterface(BlockingQueue<jsbridge.JsBridgeRequest> requestQueue) {
        // Page script reaches the request queue through the object registered as nendSDK, tagged
        // with this view's typeName.
        addJavascriptInterface(new jsbridge.EndCardJsInterface(requestQueue, typeName), "nendSDK");
        // Multiple-window support must be on for chromeClient's onCreateWindow to be called at
        // all.
        getSettings().setSupportMultipleWindows(true);
        getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
    }

    public interface EndCardListener {
    }
}
