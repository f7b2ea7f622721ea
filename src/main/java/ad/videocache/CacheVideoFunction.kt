/*
 * Promise step that casts its input to VideoAdResponse and hands it to AdCache.downloadVideoAd
 * with the precomputed URL hash and target directory, returning that call's result as the chain's
 * next value.
 */
package ad.videocache

import android.content.Context
import model.VideoAdResponse
import promise.PromiseFunction
import java.io.File

class CacheVideoFunction<T, R>(
    private val cacheManager: AdCache,
    private val context: Context,
    private val videoUrlHash: String,
    private val cacheDirectory: File
) : PromiseFunction<Any?, Any?> {

    override fun apply(input: Any?): Any {
        val videoAdResponse = input as VideoAdResponse
        return AdCache.downloadVideoAd(
            cacheManager, videoAdResponse, context, videoUrlHash, cacheDirectory
        )
    }
}
