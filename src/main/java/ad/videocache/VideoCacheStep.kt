/*
 * Promise step passing each video ad to AdCache.cacheVideo with the cache, context, video URL hash
 * and directory fixed at construction.
 */
package ad.videocache

import model.VideoAd
import android.content.Context
import java.io.File
import promise.PromiseFunction

internal class VideoCacheStep(
        private val cache: AdCache,
        private val context: Context,
        private val videoUrlHash: String,
        private val file: File
) : PromiseFunction<VideoAd, VideoAd> {
    override fun apply(v: VideoAd): VideoAd {
        return AdCache.cacheVideo(cache, v, context, videoUrlHash, file)
    }
}
