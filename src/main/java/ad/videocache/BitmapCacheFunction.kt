/*
 * Promise step that receives a downloaded bitmap and stores it in BitmapCache under the given URL
 * key. It keeps the existing cached bitmap instead when one is present and not recycled.
 */
package ad.videocache

import android.graphics.Bitmap
import ads.mediation.AdUtils
import ads.mediation.internal.connection.error.AdError as AdErrorCode
import exception.AdException
import promise.PromiseFunction
import image.BitmapCache

class BitmapCacheFunction(
    private val videoUrl: String,
    private val bitmap: Bitmap?
) : PromiseFunction<Any?, Any?> {

    override fun apply(input: Any?): Any {
        val downloadedBitmap = input as Bitmap?
        if (downloadedBitmap != null) {
            val cachedBitmap = BitmapCache.get(videoUrl)
            // A recycled cached bitmap cannot be drawn, so the download replaces it.
            if (cachedBitmap == null ||
                cachedBitmap.isRecycled()
            ) {
                BitmapCache.cache.put(videoUrl, downloadedBitmap)
                return AdUtils.resolved(downloadedBitmap)
            }
            // The fresh download is discarded here so that callers share the one bitmap already
            // cached.
            return AdUtils.resolved(cachedBitmap)
        }
        return AdUtils.rejected<Any>(AdException(AdErrorCode.FAILED_AD_DOWNLOAD))
    }
}
