/*
 * Serializes a native ad request: the fields the builder collected are added to the base request's
 * JSON.
 */
package ad.videocache

import api.AdRequest
import org.json.JSONArray
import org.json.JSONObject

/**
 * The native ad request: how many ads, for which page, and which ads not to repeat.
 */
class NativeAdRequest(builder: NativeAdRequestBuilder) : AdRequest(builder) {

    val count = builder.count
    val url = builder.url
    val html = builder.html
    val excludedAdIds: List<Int> = builder.excludedAdIds
    val videoClickOption = builder.videoClickOption

    /**
     * excludedAdIds goes out as a JSON array. A builder left at its defaults sends count 1,
     * videoClickOption 0, and null url and html.
     */
    override fun toJson(): JSONObject = super.toJson()
        .put("count", count)
        .put("url", url)
        .put("html", html)
        .put("excludedAdIds", JSONArray(excludedAdIds))
        .put("videoClickOption", videoClickOption)

    class NativeAdRequestBuilder : AdRequest.AdRequestBuilder<NativeAdRequest>() {
        var count = 1
        var url: String? = null
        var html: String? = null
        var excludedAdIds: List<Int> = emptyList()
        var videoClickOption = 0

        override fun build() = NativeAdRequest(this)
    }
}
