/*
 * Requests a video ad from the API and chains the caching steps that run once the response
 * arrives. createRequest builds a VideoAdRequest with type, ad unit and optional mediation name.
 * loadVideoAd sends the request, checks the parsed response and picks a cache directory keyed by a
 * hash. Ads without an MRAID URL pass through video, mapper, directory and resource steps in that
 * order, while MRAID ads only get the directory step.
 */
package ad.videocache

import model.VideoAd
import ads.mediation.AdUtils
import android.content.Context
import api.AdRequest
import app.api2.ApiClient
import executor.NendAdExecutor.ResponseParser as Downloadable
import promise.Promise

abstract class VideoAdLoader(context: Context) : ApiClient(context) {
    override fun createRequest(type: Int, adUnit: String?,
                               mediationName: String?): AdRequest.AdRequestBuilder<*> {
        val requestBuilder = VideoAdRequest.Builder()

        requestBuilder.type(type)
        requestBuilder.adUnit(adUnit)

        // A null or empty mediation name leaves the builder's mediation name unset.
        if (!mediationName.isNullOrEmpty())
            requestBuilder.mediationName(mediationName)

        return requestBuilder
    }

    fun <V : VideoAd> loadVideoAd(requestType: Int,
                              adUnitId: String?,
                              placement: String?,
                              mediationName: String?,
                              downloadable: Downloadable<V>):
            Promise<V> {
        // If contextRef yields null, the call throws IllegalStateException before any request is
        // sent.
        val context = contextRef.get() ?: error("Context is null")

        return sendRequest(requestType, adUnitId, placement, mediationName, downloadable)
                .then {
                    val videoAd = it as VideoAd?

                    AdUtils.logTiming("ApiResponseTimeEvent",
                            System.currentTimeMillis() - lastRequestTime)

                    // Throws IllegalStateException when the response is null; the timing is logged
                    // before this check.
                    checkNotNull(videoAd) { "Response data is null" }

                    if (videoAd.mraidUrl.isNullOrEmpty()) {
                        storage.let {
                            // The directory is keyed by the video URL hash, so ads sharing a video
                            // URL share a directory.
                            val videoUrlHash = AdUtils.hash(videoAd.videoUrl)
                            val adUnitCacheDirectory = it.getCacheDirectory(videoUrlHash)

                            it.prepareCacheDirectory(videoAd, context, adUnitCacheDirectory)
                                    .then(VideoCacheStep(it, context, videoUrlHash, adUnitCacheDirectory))
                                    .then(VideoCacheMapper<Any?, Any?>(it, context, adUnitCacheDirectory))
                                    .then(CacheDirectoryPromise<Any?, Any?>(it, context, adUnitCacheDirectory))
                                    .then(ResourceCachePromise<Any?, Any?>(it, context, adUnitCacheDirectory))
                        }
                    } else {
                        storage.let {
                            val mraidUrl = videoAd.mraidUrl
                            // The hash covers the MRAID URL with AdUtils.getUrl's result removed
                            // from it.
                            val urlHash = AdUtils.hash(mraidUrl
                                    .replace(AdUtils.getUrl(mraidUrl), ""))
                            val adUnitCacheDirectory = it.getCacheDirectory(urlHash)

                            it.prepareCacheDirectory(videoAd, context, adUnitCacheDirectory)
                                    .then(CacheDirectoryStep(it, context, adUnitCacheDirectory))
                        }
                    }
                }
    }
}
