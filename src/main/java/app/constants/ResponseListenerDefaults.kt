/*
 * Both JvmStatic methods ignore every argument, including the listener, response and
 * MoPubNetworkError, so calling them has no effect.
 */
package app.constants

import com.mopub.network.MoPubNetworkError
import com.mopub.network.MoPubResponse

// Default no-op callbacks for MoPubResponse.Listener.
object ResponseListenerDefaults {

    @JvmStatic
    fun onResponse(listener: MoPubResponse.Listener, response: Any) {
    }

    @JvmStatic
    fun onErrorResponse(listener: MoPubResponse.Listener, networkError: MoPubNetworkError) {
    }
}
