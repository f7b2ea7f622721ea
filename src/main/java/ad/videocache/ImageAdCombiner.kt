/*
 * Promise step that pairs a NativeAd2 with its image bitmap and returns a CombinedPromise fed by
 * both results. The ad is wrapped as an already resolved promise. The bitmap comes from
 * BitmapCache when a usable copy exists; otherwise it is fetched by an HTTP GET on the shared
 * request executor and then passed through BitmapCacheFunction.
 */
package ad.videocache

import ads.mediation.AdUtils
import ads.mediation.internal.connection.error.AdError as AdErrorCode
import model.NativeAd2
import exception.AdException
import promise.CombinedPromise
import promise.Promise
import promise.PromiseCallback
import promise.PromiseFunction
import promise.ResultHolder
import executor.NendAdExecutor as AdExecutor
import network.ImageRequest
import image.BitmapCache
import java.util.concurrent.atomic.AtomicInteger

object ImageAdCombiner : PromiseFunction<Any?, Any?> {

    override fun apply(input: Any?): Any {
        val nativeAd = input as NativeAd2?
        val adPromise = AdUtils.resolved(nativeAd)

        var bitmapPromise: Promise<*>? = null
        if (nativeAd == null) {
            // With no ad there is no image URL, so the bitmap side fails with FAILED_AD_DOWNLOAD.
            bitmapPromise = AdUtils.rejected<Any>(AdException(AdErrorCode.FAILED_AD_DOWNLOAD))
        } else {
            val videoUrl = nativeAd.imageUrl
            val cachedBitmap = BitmapCache.get(videoUrl)
            // A recycled cached bitmap counts as a miss and triggers a new download.
            if (cachedBitmap == null || cachedBitmap.isRecycled()) {
                val requestExecutor = AdExecutor.getInstance()
                bitmapPromise = AdUtils.create(
                    requestExecutor.executor,
                    AdExecutor.HttpRequest(
                        ImageRequest(videoUrl),
                        null, "GET"
                    )
                ).then(BitmapCacheFunction(videoUrl, cachedBitmap))
            } else {
                bitmapPromise = AdUtils.resolved(cachedBitmap)
            }
        }
        val result = ResultHolder()
        // Order fixes the slots: index 0 holds the ad, index 1 the bitmap.
        val promises = arrayOf(adPromise, bitmapPromise!!)
        val results = arrayOfNulls<Any?>(promises.size)
        // The pending count starts at the number of promises, here 2, and all callbacks share it
        // along with the results array, holder and combiner.
        val pendingCount = AtomicInteger(results.size)
        val combiner = CombinedPromise()
        var index = 0
        while (index < promises.size) {
            promises[index].addCallback(
                PromiseCallback<Any>(
                    results,
                    index,
                    pendingCount,
                    result,
                    combiner
                )
            )
            index++
        }
        // The combiner is returned at once and is not yet complete; only the registered callbacks
        // feed it.
        return combiner
    }
}
