/*
 * VideoAdLoader for rewarded video ads whose parser turns each JSON response into a
 * RewardedVideoAd, logging the raw JSON as a JsonResponseEvent first.
 */
package ad.videocache

import android.content.Context
import ads.mediation.AdUtils
import app.api2.ApiClient.JsonResponseHandler
import model.RewardedVideoAd
import org.json.JSONObject
import executor.NendAdExecutor.ResponseParser

class RewardedVideoAdLoader(context: Context) : VideoAdLoader(context) {

    /**
     * Set once in init and exposed as a plain Java field.
     */
    @JvmField val parser: ResponseParser<RewardedVideoAd>

    init {
        parser = RewardedVideoAdJsonParser()
    }

    class RewardedVideoAdJsonParser : JsonResponseHandler<RewardedVideoAd>() {

        override fun parseJson(jsonObject: JSONObject): RewardedVideoAd {
            AdUtils.logEvent("JsonResponseEvent", jsonObject)
            return RewardedVideoAd(jsonObject)
        }
    }
}
