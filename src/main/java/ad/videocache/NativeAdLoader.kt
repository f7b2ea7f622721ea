/*
 * ApiClient that builds native ad requests and parses JSON responses into NativeAd2 objects. The
 * position, API key and video click mode are fixed at construction. A null context throws
 * NullPointerException at construction through the non-null assertion.
 */
package ad.videocache

import android.content.Context
import android.text.TextUtils
import ads.mediation.AdLayout.AdLayoutMode
import ads.mediation.AdUtils
import api.AdRequest.AdRequestBuilder
import app.api2.ApiClient
import app.api2.ApiClient.JsonResponseHandler
import model.NativeAd2
import org.json.JSONObject

class NativeAdLoader /** Create an instance of [NativeAdLoader] with context  */
    (
    context: Context?,
    val adPosition: Int,
    val apiKey: String,
    val videoClickOption: AdLayoutMode
) : ApiClient(context!!) {

    // Ad ids attached to each request built by createRequest.
    val excludedAdIds = ArrayList<Int>()
    var pendingUrl: String? = null
    var pendingHtml: String? = null

    // Fills a NativeAdRequestBuilder from the given count and url plus this loader's excluded ids
    // and click mode code.
    override fun createRequest(
        count: Int, url: String?, html: String?
    ): AdRequestBuilder<*> {
        val requestBuilder = NativeAdRequest.NativeAdRequestBuilder()
        requestBuilder.count = count
        requestBuilder.url = url
        // An empty or null html leaves the builder's html untouched rather than setting it to an
        // empty value.
        if (!TextUtils.isEmpty(html)) requestBuilder.html = html
        requestBuilder.excludedAdIds = excludedAdIds
        requestBuilder.videoClickOption = videoClickOption.code
        return requestBuilder
    }

    val jsonParser: JsonResponseHandler<NativeAd2> = NativeAdJsonParser()

    // Logs the raw JSON as a JsonResponseEvent before building the NativeAd2 from it.
    class NativeAdJsonParser : JsonResponseHandler<NativeAd2>() {
        override fun parseJson(jsonObject: JSONObject): NativeAd2 {
            AdUtils.logEvent("JsonResponseEvent", jsonObject)
            return NativeAd2(jsonObject)
        }
    }
}
