/*
 * Promise step that takes a VideoAd and schedules an EndCardAssetTask for it on the cache
 * manager's executor, writing into cacheFile. The next promise in the chain then waits on that
 * task.
 */
package ad.videocache

import android.content.Context
import ads.mediation.AdUtils
import model.VideoAd
import promise.PromiseFunction
import java.io.File
import java.io.IOException

class CacheDirectoryPromise<T, R>(
    private val cacheManager: AdCache,
    private val context: Context,
    private val cacheFile: File
) : PromiseFunction<Any?, Any?> {

    override fun apply(input: Any?): Any {
        val videoAd = input as VideoAd
        // The manager's own cache directory is checked before any work is scheduled, so an unset
        // directory fails the chain with an IOException.
        return if (cacheManager.cacheDirectory == null) {
            AdUtils.rejected(IOException("Cache directory is not exist."))
        } else AdUtils.create(
            cacheManager.executor,
            EndCardAssetTask(
                cacheManager,
                videoAd,
                cacheFile,
                context
            )
        )
    }
}
