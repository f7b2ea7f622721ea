/*
 * Promise step run on a VideoAdResponse that logs the API response time. It then caches the ad's
 * video under a directory keyed by a hash of the video URL. The hash and directory are computed
 * once here and passed to both the directory preparation and the CacheVideoFunction that follows
 * it.
 */
package ad.videocache

import android.content.Context
import ads.mediation.AdUtils
import model.VideoAdResponse
import promise.PromiseFunction

class VideoAdCacheFunction<T, R>(
    private val loader: NativeAdLoader,
    private val context: Context
) : PromiseFunction<Any?, Any?> {

    override fun apply(input: Any?): Any {
        val videoAdResponse = input as VideoAdResponse
        // Response time is the current time minus the loader's lastRequestTime, in milliseconds.
        AdUtils.logEvent(
            "ApiResponseTimeEvent",
            System.currentTimeMillis() - loader.lastRequestTime
        )
        // The hash keys both the per-ad-unit directory and the later video download, so the same
        // video URL always maps to the same place.
        val videoUrlHash = AdUtils.hash(videoAdResponse.videoUrl)
        val cacheManager = loader.storage
        val cacheDirectory = cacheManager.getAdUnitCacheDirectory(videoUrlHash)
        // Download starts only after the directory step resolves; a rejection there skips
        // CacheVideoFunction.
        return cacheManager.prepareCacheDirectory(videoAdResponse, context, cacheDirectory)
            .then(
                CacheVideoFunction<Any?, Any?>(
                    cacheManager,
                    context,
                    videoUrlHash,
                    cacheDirectory
                )
            )
    }
}
