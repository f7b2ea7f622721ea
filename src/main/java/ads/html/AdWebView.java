/*
 * A WebView with JavaScript enabled and a transparent background that also acts as a request
 * parser. Its request URL is baseUrl, and parseResponse decodes the body as UTF-8 text, returning
 * null for null data. destroy cancels any pending page download before the view is torn down.
 */
package ads.html;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.util.Log;
import android.webkit.WebView;

import ads.mediation.AdUtils;
import ads.mediation.internal.logging.ErrorMessage;

import app.adview.AdSwitcherView;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.Future;

import network.RequestExecutor.RequestParser;

public final class AdWebView extends WebView implements RequestParser {
  public AdSwitcherView.AdEventListener2 callback;
  public String baseUrl;
  public Future<String> pendingLoad;

  @SuppressLint("SetJavaScriptEnabled")
  public AdWebView(Context context) {
    super(context);
    getSettings().setJavaScriptEnabled(true);
    setBackgroundColor(Color.TRANSPARENT);
  }

  @Override
  public String getRequestUrl() {
    return baseUrl;
  }

  @Override
  public Object parseResponse(byte[] data) {
    String htmlContent = null;
    try {
      if (data != null) {
        htmlContent = new String(data, StandardCharsets.UTF_8);
      }
    } catch (UnsupportedOperationException e) {
      String msg = ErrorMessage.ERR_FAILED_TO_PARSE.getMessage();
      AdUtils.log(Log.ERROR, msg, e);
    }
    return htmlContent;
  }

  @Override
  public void destroy() {
    if (pendingLoad != null) {
      pendingLoad.cancel(true);
    }
    super.destroy();
  }

  @Override
  public void onDetachedFromWindow() {
    try {
      super.onDetachedFromWindow();
    } catch (IllegalArgumentException e) {
      AdUtils.log(Log.WARN, "AndroidSDK internal error", e);
    }
  }
}
