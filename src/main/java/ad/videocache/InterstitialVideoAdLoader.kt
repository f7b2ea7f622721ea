/*
 * VideoAdLoader for interstitial video ads whose parser turns each JSON response into an
 * InterstitialVideoAd, logging the raw JSON as a JsonResponseEvent first.
 */
package ad.videocache

import android.content.Context
import ads.mediation.AdUtils
import app.api2.ApiClient.JsonResponseHandler
import model.InterstitialVideoAd
import org.json.JSONObject
import executor.NendAdExecutor.ResponseParser

class InterstitialVideoAdLoader(val context: Context) : VideoAdLoader(context) {

    /**
     * Set once in init and exposed as a plain Java field.
     */
    @JvmField val parser: ResponseParser<InterstitialVideoAd>

    init {
        parser = InterstitialVideoAdJsonParser()
    }

    class InterstitialVideoAdJsonParser : JsonResponseHandler<InterstitialVideoAd>() {

        override fun parseJson(jsonObject: JSONObject): InterstitialVideoAd {
            AdUtils.logEvent("JsonResponseEvent", jsonObject)
            return InterstitialVideoAd(jsonObject)
        }
    }
}
