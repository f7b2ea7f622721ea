/*
 * Promise step that casts its input to VideoAd and returns the result of AdCache.cacheVideoAd for
 * that ad and the given cache file.
 */
package ad.videocache

import android.content.Context
import model.VideoAd
import promise.PromiseFunction
import java.io.File

class VideoCacheMapper<T, R>(
    private val cacheManager: AdCache,
    private val context: Context,
    private val cacheFile: File
) : PromiseFunction<Any?, Any?> {

    override fun apply(input: Any?): Any {
        val videoAd = input as VideoAd
        return AdCache.cacheVideoAd(cacheManager, videoAd, context, cacheFile)
    }
}
