/*
 * Receives the downloaded HTML for an AdWebView, loads it into the view and tells the view's
 * callback about success or about a FAILED_AD_DOWNLOAD error.
 */
package ads.html;

import ads.mediation.BannerAdView;

import network.RequestExecutor.ResultCallback;

public class HtmlLoadCallback implements ResultCallback {
  public final AdWebView webView;

  public HtmlLoadCallback(AdWebView webView) {
    this.webView = webView;
  }

  @Override
  public void onLoaded(Object result, Exception e) {
    final String htmlContent = (String) result;
    if (htmlContent != null) {
      // Passing baseUrl makes relative links in the HTML resolve against it; the callback must be
      // a BannerAdView or the cast fails.
      webView.loadDataWithBaseURL(webView.baseUrl, htmlContent, "text/html", "UTF-8", null);
      if (webView.callback != null) {
        ((BannerAdView) webView.callback).onAdContentLoaded();
      }
    } else if (webView.callback != null) {
      ((BannerAdView) webView.callback).onAdFailed(BannerAdView.AdError.FAILED_AD_DOWNLOAD);
    }
  }
}
