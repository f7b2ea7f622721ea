/*
 * Loads one banner ad over HTTP and keeps the parsed result in mutable fields that the AdSource
 * getters read back. load submits a GET through the shared RequestExecutor, passing this object as
 * the request's parser. parseResponse turns the body into an AdResponse. The completion callback
 * then checks the ad's pixel size against the display, copies the fields for the reported ad type
 * and notifies the listener. isLoadFinished allows only one request in flight, and cancelRequest
 * aborts that request.
 */
package ads.banner;

import android.content.Context;
import android.util.DisplayMetrics;
import android.util.Log;

import ads.mediation.AdUtils;
import ads.mediation.BannerAdView;
import ads.mediation.internal.logging.ErrorMessage;

import network.RequestExecutor;
import network.RequestExecutor.HttpRequest;
import network.RequestExecutor.RequestParser;
import network.RequestExecutor.ResultCallback;

import request.AdRequest;
import request.AdResponseParser;

import response.AdResponse;
import response.AdResponse.AdType;

import source.AdSource;
import source.AdSourceListener;

import java.lang.ref.WeakReference;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.Future;

public final class BannerAd implements AdSource, RequestParser {
  public final Context context;
  public final String userAgent;
  /**
   * Held weakly so this object does not keep its listener alive; it is null until setListener runs
   * and is set back to null by clearListener.
   */
  public WeakReference<AdSourceListener> listener = null;
  public AdType adType = AdType.NONE;
  public String adViewUrl = null;
  public String bodyText = null;
  public String htmlSnippet = null;
  public String thirdPartyHtml = null;
  public String[] thirdPartyUrls = {};
  public String clickUrl = null;
  /**
   * Defaults that apply until the first response: a 320 by 50 size and a 60-second refresh
   * interval.
   */
  public int height = 50;
  public int width = 320;
  public int refreshInterval = 60;
  /**
   * Future of the most recent request; it is null before the first load.
   */
  public Future<AdResponse> pendingRequest;
  public String headline;
  public String subtitle;
  public final AdRequest adRequest;
  public DisplayMetrics displayMetrics;
  public boolean expandable;

  public BannerAd(Context context, int spotId, String apiKey, DisplayMetrics displayMetrics) {
    this.context = context;
    this.displayMetrics = displayMetrics;
    adRequest = new AdRequest(context, spotId, apiKey);
    userAgent = AdUtils.getUserAgent(context);
  }

  @Override
  public String[] getThirdPartyUrls() {
    // Returns a copy of the array so callers cannot change the stored one.
    return thirdPartyUrls.clone();
  }

  @Override
  public AdType getAdType() {
    return adType;
  }

  @Override
  public String getHtmlSnippet() {
    return htmlSnippet;
  }

  @Override
  public String getThirdPartyHtml() {
    return thirdPartyHtml;
  }

  @Override
  public String getAdViewUrl() {
    return adViewUrl;
  }

  @Override
  public String getBodyText() {
    return bodyText;
  }

  @Override
  public String getHeadline() {
    return headline;
  }

  @Override
  public String getSubtitle() {
    return subtitle;
  }

  @Override
  public int getHeight() {
    return height;
  }

  @Override
  public int getWidth() {
    return width;
  }

  @Override
  public int getRefreshInterval() {
    return refreshInterval;
  }

  @Override
  public String getClickUrl() {
    return clickUrl;
  }

  public void setListener(AdSourceListener listener) {
    this.listener = new WeakReference<>(listener);
  }

  @Override
  public void clearListener() {
    listener = null;
  }

  @Override
  public void cancelRequest() {
    if (pendingRequest != null) {
      pendingRequest.cancel(true);
    }
  }

  @Override
  public boolean load() {
    // While the previous future is still running, load returns false and submits nothing, so only
    // one request runs at a time.
    if (isLoadFinished()) {
      final HttpRequest httpRequest = new HttpRequest<>(this, null, "GET");
      pendingRequest = RequestExecutor.getInstance().submit(httpRequest, new ResultCallback() {

        @Override
        public void onLoaded(Object result, Exception e) {
          final AdResponse nadResponse = (AdResponse) result;
          // The field is read when the response arrives, so a listener cleared while the request
          // was running gets no notification.
          final WeakReference<AdSourceListener> listenerRef = BannerAd.this.listener;
          final AdSourceListener listener = listenerRef != null ? listenerRef.get() : null;

          // A null result covers both a failed request and a body that parseResponse could not
          // turn into an AdResponse.
          if (nadResponse != null) {
            // Ad sizes are in density-independent units and multiplying by density gives pixels:
            // 320 wide at density 2.0 is 640 px, which fails on a 600 px wide display.
            final float density = displayMetrics.density;
            final float scaledWidth = nadResponse.getWidth() * density;
            final float scaledHeight = nadResponse.getHeight() * density;
            // the ad, scaled to the screen density, has to fit on the display
            final boolean isSizeOk = !(scaledWidth / 2 > displayMetrics.widthPixels) &&
                    !(scaledHeight / 2 > displayMetrics.heightPixels) &&
                    !(scaledWidth > displayMetrics.widthPixels) &&
                    !(scaledHeight > displayMetrics.heightPixels);

            // A size failure is reported here, but the switch below still overwrites the fields
            // with the oversized ad; only onAdLoaded is skipped.
            if (!isSizeOk && listener != null) {
              listener.onAdFailed(BannerAdView.AdError.AD_SIZE_TOO_LARGE);
            }

            switch (nadResponse.getAdType()) {
              case ADVIEW:
                adType = AdType.ADVIEW;
                refreshInterval = nadResponse.getRefreshInterval();
                // Clamps the interval to the range 30 to 99999 seconds, so 10 becomes 30 and 45
                // stays 45.
                if (refreshInterval > 99999) {
                  refreshInterval = 99999;
                } else if (refreshInterval <= 30) {
                  refreshInterval = 30;
                }
                adViewUrl = nadResponse.getAdViewUrl();
                bodyText = nadResponse.getBodyText();
                clickUrl = nadResponse.getClickUrl();
                height = nadResponse.getHeight();
                width = nadResponse.getWidth();
                headline = nadResponse.getHeadline();
                subtitle = nadResponse.getSubtitle();
                expandable = nadResponse.isExpandable();

                // Each branch clears the fields of the other ad formats so the getters do not
                // return content left over from an earlier ad of another type.
                htmlSnippet = null;
                thirdPartyHtml = null;
                thirdPartyUrls = new String[0];
                break;
              // WEBVIEW and third-party responses leave refreshInterval at its previous value.
              case WEBVIEW:
                adType = AdType.WEBVIEW;
                htmlSnippet = nadResponse.getHtmlSnippet();

                thirdPartyHtml = null;
                thirdPartyUrls = new String[0];
                adViewUrl = null;
                bodyText = null;
                clickUrl = null;
                headline = null;
                subtitle = null;
                expandable = nadResponse.isExpandable();
                height = nadResponse.getHeight();
                width = nadResponse.getWidth();
                break;
              case DYNAMICRETARGETING:
                adType = AdType.DYNAMICRETARGETING;
                htmlSnippet = nadResponse.getHtmlSnippet();

                thirdPartyHtml = null;
                thirdPartyUrls = new String[0];
                adViewUrl = null;
                bodyText = null;
                clickUrl = null;
                headline = null;
                subtitle = null;
                expandable = nadResponse.isExpandable();
                height = nadResponse.getHeight();
                width = nadResponse.getWidth();

                refreshInterval = nadResponse.getRefreshInterval();
                if (refreshInterval > 99999) {
                  refreshInterval = 99999;
                } else if (refreshInterval <= 30) {
                  refreshInterval = 30;
                }
                break;
              case THIRD_PARTY_AD_SERVING:
                adType = AdType.THIRD_PARTY_AD_SERVING;
                htmlSnippet = null;

                thirdPartyHtml = nadResponse.getThirdPartyHtml();
                thirdPartyUrls = nadResponse.getThirdPartyUrls();
                adViewUrl = null;
                bodyText = null;
                clickUrl = null;
                headline = null;
                subtitle = null;
                expandable = nadResponse.isExpandable();
                height = nadResponse.getHeight();
                width = nadResponse.getWidth();
                break;
              // An unknown type leaves every field, including adType, unchanged and returns before
              // onAdLoaded.
              default:
                if (listener != null) {
                  listener.onAdFailed(BannerAdView.AdError.INVALID_RESPONSE_TYPE);
                }
                return;
            }
            if (listener != null && isSizeOk) {
              listener.onAdLoaded();
            }
          } else if (listener != null) {
            listener.onAdFailed(BannerAdView.AdError.FAILED_AD_REQUEST);
          }
        }
      });
      return true;
    } else {
      return false;
    }
  }

  @Override
  public boolean isLoadFinished() {
    // A cancelled future also counts as done, so load can start again after cancelRequest.
    return pendingRequest == null || pendingRequest.isDone();
  }

  @Override
  public boolean isExpandable() {
    return expandable;
  }

  @Override
  public String getRequestUrl() {
    // The URL is rebuilt on every call from the request data and the user agent read once in the
    // constructor.
    return adRequest.buildUrl(userAgent);
  }

  @Override
  public String getUserAgent() {
    return userAgent;
  }

  @Override
  public Object parseResponse(byte[] data) {
    // Returns null for null data or when parsing throws; the exception is only logged at debug
    // level, and the load callback then reports FAILED_AD_REQUEST.
    AdResponse response = null;
    try {
      if (data != null) {
        final AdResponseParser parser = new AdResponseParser(context);
        response = (AdResponse) parser.parse(new String(data, StandardCharsets.UTF_8));
      }
    } catch (Exception e) {
      AdUtils.log(Log.DEBUG, ErrorMessage.ERR_HTTP_REQUEST.getMessage(), e);
    }
    return response;
  }
}
