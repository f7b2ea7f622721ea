/*
 * Supplies the request URL for a native ad fetch and turns the raw response body into a
 * NendAdNative. getRequestUrl and parseResponse both read the shared NativeAdLoadContext. The URL
 * shape and the placement come from its ad type, and the parser is built from its context.
 */
package app.nativead;

import android.text.TextUtils;

import ads.mediation.AdUtils;
import ads.mediation.internal.logging.ErrorMessage;

import java.nio.charset.StandardCharsets;

import net.nend.android.NendAdNative;
import network.NendAdExecutor;

public class AdResponseHandler implements NendAdExecutor.ResponseHandler {


    public final NativeAdLoadContext loader;

    @Override
    public Object parseResponse(byte[] response) {
        NendAdNative nendAd = null;
        // A null body logs an invalid-URL error at level 5 and returns null, which AdResultPoster
        // reports as FAILED_AD_REQUEST.
        if (response != null) {
            String json = null;
            try {
                json = new String(response, StandardCharsets.UTF_8);
            } catch (UnsupportedOperationException unex) {
                AdUtils.log(3, ErrorMessage.ERR_HTTP_REQUEST.getMessage(), unex);
            }

            // An empty body also skips parsing and returns null.
            if (!TextUtils.isEmpty(json)) {
                NendAdNativeResponseParser parser = new NendAdNativeResponseParser(loader.context);
                nendAd = (NendAdNative) parser.parse(json);
                if (nendAd != null) {
                    nendAd.k = loader.type.placement;
                }
            }
        } else {
            AdUtils.log(5, ErrorMessage.ERR_INVALID_URL.getMessage(), null);
        }
        return nendAd;
    }

    @Override
    public String getRequestUrl() {
        return loader.type.buildRequestUrl(AdUtils.getBaseUrl(loader.context));
    }

    public AdResponseHandler(NativeAdLoadContext loader) {
        this.loader = loader;
    }
}
