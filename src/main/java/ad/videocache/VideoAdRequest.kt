/*
 * Collects a video ad request's type, ad unit and mediation name in a builder and adds them to the
 * base request's JSON.
 */
package ad.videocache

import api.AdRequest
import org.json.JSONObject

/**
 * The video ad request of one spot.
 */
class VideoAdRequest(builder: Builder) : AdRequest(builder) {

    val type = builder.type
    val adUnit = builder.adUnit
    val mediationName = builder.mediationName

    override fun toJson(): JSONObject = super.toJson()
        .put("type", type)
        .put("adUnit", adUnit)
        .put("mediationName", mediationName)

    class Builder : AdRequest.AdRequestBuilder<VideoAdRequest>() {
        var type = 0
        var adUnit: String? = null
        var mediationName: String? = null

        // Each setter returns the builder, so calls chain before build().
        fun type(type: Int) = apply { this.type = type }

        fun adUnit(adUnit: String?) = apply { this.adUnit = adUnit }

        fun mediationName(mediationName: String?) = apply { this.mediationName = mediationName }

        override fun build() = VideoAdRequest(this)
    }
}
