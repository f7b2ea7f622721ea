/*
 * Promise step passing each video ad to AdCache.cacheVideoInfo with the cache, context and
 * directory fixed at construction.
 */
package ad.videocache

import model.VideoAd
import android.content.Context
import java.io.File
import promise.PromiseFunction

internal class CacheDirectoryStep(
        private val cache: AdCache,
        private val context: Context,
        private val file: File
) : PromiseFunction<VideoAd, VideoAd> {
    override fun apply(v: VideoAd): VideoAd {
        return AdCache.cacheVideoInfo(cache, v, context, file)
    }
}
