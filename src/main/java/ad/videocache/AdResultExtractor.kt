/*
 * Unwraps a ResultHolder's value as a NativeAd2 and returns it as an already resolved promise,
 * resolving to null when the input itself is null.
 */
package ad.videocache

import ads.mediation.AdUtils
import model.NativeAd2
import promise.PromiseFunction
import promise.ResultHolder

object AdResultExtractor : PromiseFunction<Any?, Any?> {

    override fun apply(input: Any?): Any {
        val result = input as ResultHolder?
        return AdUtils.resolved(if (result != null) result.value as NativeAd2? else null)
    }
}
