/*
 * Hosts one spot's banner in a FrameLayout. The BannerAd loads it and calls back here. onAdLoaded
 * picks how the AdWebView gets its HTML by ad type, and onAdContentLoaded starts the refresh timer
 * and tells the app's listener. Detaching from the window cancels the refresh.
 */
package ads.mediation;

import android.content.Context;
import android.widget.FrameLayout;

import ads.banner.BannerAd;
import ads.banner.RefreshTimer;
import ads.html.AdWebView;
import ads.html.HtmlLoadCallback;
import app.adview.AdSwitcherView;
import network.RequestExecutor;
import source.AdSourceListener;

/**
 * The banner of one spot: loads it through its BannerAd, shows its HTML in an AdWebView (an ADVIEW
 * ad's page is downloaded first), and refreshes it on the ad's interval while it is shown.
 */
public class BannerAdView extends FrameLayout implements AdSourceListener, AdSwitcherView.AdEventListener2 {

    public enum AdError {
        AD_SIZE_TOO_LARGE, INVALID_RESPONSE_TYPE, FAILED_AD_REQUEST, FAILED_AD_DOWNLOAD
    }

    public final BannerAd ad;
    public final RefreshTimer refreshTimer;
    public final AdWebView webView;
    /** The app's listener: told when the banner is shown or failed. */
    public AdSourceListener listener;

    public BannerAdView(Context context, int spotId, String apiKey) {
        super(context);
        ad = new BannerAd(context, spotId, apiKey, context.getResources().getDisplayMetrics());
        // Routes the ad's load and failure callbacks to onAdLoaded and onAdFailed here.
        ad.setListener(this);
        refreshTimer = new RefreshTimer(ad);
        webView = new AdWebView(context);
        // Set before any load, so the web view can report back to this view.
        webView.callback = this;
        addView(webView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public boolean loadAd() {
        return ad.load();
    }

    @Override
    public void onAdLoaded() {
        switch (ad.getAdType()) {
            case ADVIEW:
                webView.baseUrl = ad.getAdViewUrl();
                // The ADVIEW page is fetched through RequestExecutor and handed to
                // HtmlLoadCallback. onAdContentLoaded is not called here, unlike the inline cases
                // below.
                webView.pendingLoad = RequestExecutor.getInstance().submit(
                        new RequestExecutor.HttpRequest<String>(webView, null, "GET"), new HtmlLoadCallback(webView));
                break;
            case THIRD_PARTY_AD_SERVING:
                webView.loadDataWithBaseURL(null, ad.getThirdPartyHtml(), "text/html", "UTF-8", null);
                onAdContentLoaded();
                break;
            default:
                webView.loadDataWithBaseURL(null, ad.getHtmlSnippet(), "text/html", "UTF-8", null);
                onAdContentLoaded();
                break;
        }
    }

    public void onAdContentLoaded() {
        // The timer learns whether the view is on screen before it schedules the next refresh.
        refreshTimer.visible = isShown();
        refreshTimer.scheduleRefresh();
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onAdFailed(AdError error) {
        if (listener != null) {
            listener.onAdFailed(error);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Without this, a detached banner would keep refreshing.
        refreshTimer.cancelRefresh();
        super.onDetachedFromWindow();
    }
}
