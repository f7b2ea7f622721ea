/*
 * Builds ad requests and sends them, returning a promise for the parsed response. sendRequest
 * first runs NendAdExecutor.AsyncRequest on the background executor. On the main looper it then
 * fills the subclass's request builder with device, display, network and app details and turns it
 * into JSON. When the network is active it posts that JSON with HttpRequest on the background
 * executor. Subclasses choose the request content through createRequest and the decoding through a
 * ResponseParser, for which JsonResponseHandler handles status checks and JSON parsing.
 */
package app.api2

import ad.videocache.AdCache
import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.media.AudioManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.webkit.WebView
import ads.mediation.AdUtils
import ads.mediation.internal.connection.error.AdError
import api.AdRequest
import exception.AdException
import executor.NendAdExecutor
import model.AppInfo
import model.DeviceInfo
import model.DisplayInfo
import promise.MainThreadScheduler
import promise.Promise
import promise.PromiseFunction
import model.VideoAdResponse
import java.lang.ref.WeakReference
import java.net.HttpURLConnection
import org.json.JSONException
import org.json.JSONObject

abstract class ApiClient(context: Context) {

    /**
     * The !! makes construction throw if AdCache.getInstance returns null.
     */
    val storage: AdCache = AdCache.getInstance(context)!!
    /**
     * Held weakly so a pending request does not keep the context alive; sendRequest rejects once
     * it has been cleared.
     */
    val contextRef: WeakReference<Context> = WeakReference(context)

    var lastRequestTime: Long = 0
    /**
     * NetworkChecker is a shared instance, so it is initialized only by the first client that
     * finds its connectivityManager still null.
     */
    val networkChecker: NetworkChecker = NetworkChecker.instance.apply {
        if (connectivityManager == null) {
            initialize(context)
        }
    }

    /**
     * Subclasses return a builder with their type-specific fields; sendRequest adds device, app
     * and SDK details before building it.
     */
    abstract fun createRequest(adType: Int, apiKey: String?, spotId: String?): AdRequest.AdRequestBuilder<*>

    fun <V : VideoAdResponse> sendRequest(
        adType: Int,
        apiKey: String?,
        spotId: String?,
        mediationName: String?,
        parser: NendAdExecutor.ResponseParser<V>
    ): Promise<V> {
        // Fails through the returned promise instead of throwing, so callers handle a cleared
        // context like any other request error.
        val context = contextRef.get() ?: return AdUtils.rejected(
            IllegalStateException("Context is null")
        )

        AdUtils.logEvent("ApiKeyEvent", apiKey)

        val executor = NendAdExecutor.getInstance()
        val asyncExecutor = executor.getExecutor()
        // Later steps observe on the main looper, which lets the first step create a WebView
        // there, as Android requires.
        val androidScheduler = MainThreadScheduler(context.mainLooper)
        val raw = createRequest(adType, apiKey, spotId)

        return AdUtils
            .async(asyncExecutor, NendAdExecutor.AsyncRequest(context))
            .observeOn(androidScheduler)
            .then(
                PromiseFunction<Any?, JSONObject> {
                    // The string from AsyncRequest is cast and stored as advertisingId only when
                    // it is non-empty.
                    val webUa = it as String
                    if (!TextUtils.isEmpty(webUa)) {
                        raw.deviceInfoBuilder.advertisingId = webUa
                    }
                    // From Android P the shared checker's network capabilities decide Wi-Fi;
                    // earlier versions compare the active network type, and a missing checker
                    // value yields false.
                    val isWifi = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        networkChecker.networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true
                    } else {
                        networkChecker.connectivityManager?.activeNetworkInfo?.let { info ->
                            info.type == ConnectivityManager.TYPE_WIFI
                        } == true
                    }

                    val deviceInfoBuilder = raw.deviceInfoBuilder
                    deviceInfoBuilder.platform = 2
                    deviceInfoBuilder.osVersion = Build.VERSION.RELEASE
                    deviceInfoBuilder.model = Build.MODEL ?: ""
                    // The WebView user agent is looked up once and then reused
                    if (TextUtils.isEmpty(UserAgentCache.userAgent)) {
                        val webView = WebView(context)
                        UserAgentCache.userAgent = webView.settings.userAgentString
                        webView.destroy()
                    }
                    deviceInfoBuilder.userAgent = UserAgentCache.userAgent
                    deviceInfoBuilder.language =
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            context.resources.configuration.locales.get(0).language
                        } else {
                            @Suppress("DEPRECATION")
                            context.resources.configuration.locale.language
                        }
                    // Only portrait maps to 1; landscape and undefined orientations both map to 2.
                    deviceInfoBuilder.orientation =
                        if (context.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                            1
                        } else {
                            2
                        }
                    deviceInfoBuilder.display =
                        DisplayInfo.Builder().let { c ->
                            val display = context.resources.displayMetrics
                            c.width = display.widthPixels
                            c.height = display.heightPixels
                            c.densityDpi = display.densityDpi
                            DisplayInfo(c)
                        }
                    // Current music-stream level, or 0 when no AudioManager is available.
                    deviceInfoBuilder.volume =
                        (context.getSystemService(Context.AUDIO_SERVICE) as AudioManager?)?.let { audio ->
                            audio.getStreamVolume(AudioManager.STREAM_MUSIC)
                        } ?: 0
                    // The carrier is null unless READ_PHONE_STATE is granted, checked with
                    // checkSelfPermission from Android M and through the package manager before
                    // that.
                    deviceInfoBuilder.carrier =
                        if (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED
                            } else {
                                @Suppress("DEPRECATION")
                                context.packageManager.checkPermission(
                                    Manifest.permission.READ_PHONE_STATE,
                                    context.packageName
                                ) != PackageManager.PERMISSION_GRANTED
                            }
                        ) {
                            null
                        } else {
                            (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?)?.let { telephony ->
                                telephony.getNetworkOperatorName()
                            }
                        }
                    deviceInfoBuilder.wifi = isWifi

                    val appInfoBuilder = raw.appInfoBuilder
                    appInfoBuilder.packageName = context.packageName
                    // An unknown package name leaves the version empty instead of failing the
                    // request.
                    appInfoBuilder.version = try {
                        context.packageManager.getPackageInfo(context.packageName, 0)
                            .versionName
                    } catch (e: PackageManager.NameNotFoundException) {
                        ""
                    }
                    if (!TextUtils.isEmpty(mediationName)) {
                        appInfoBuilder.mediation = mediationName
                    }

                    raw.deviceInfo = DeviceInfo(deviceInfoBuilder, null)
                    raw.appInfo = AppInfo(appInfoBuilder, null)
                    raw.sdkName = "Nend SDK"
                    raw.sdkVersion = "8.1.0"
                    raw.timestamp = System.currentTimeMillis()

                    // A JSONException from toJson becomes a rejected promise, so serialization
                    // errors reach the caller the same way as network errors.
                    val request = raw.build()
                    try {
                        return@PromiseFunction AdUtils.resolved(request.toJson())
                    } catch (e: JSONException) {
                        return@PromiseFunction AdUtils.rejected<JSONObject>(e)
                    }
                })
            .then(PromiseFunction<JSONObject, V> {
                AdUtils.logEvent("JsonRequestEvent", it)
                // lastRequestTime is recorded only when a request is actually sent; with no active
                // network the promise rejects with NETWORK_IS_NOT_ACTIVE.
                return@PromiseFunction if (networkChecker.isNetworkActive()) {
                    lastRequestTime = System.currentTimeMillis()
                    AdUtils.async(
                        asyncExecutor,
                        NendAdExecutor.HttpRequest(parser, it, "POST")
                    )
                } else {
                    AdUtils.rejected(AdException(AdError.NETWORK_IS_NOT_ACTIVE))
                }
            })
    }

    /**
     * Base parser for JSON responses: subclasses implement only parseJson, while this class
     * supplies the endpoint and rejects unsuccessful responses.
     */
    abstract class JsonResponseHandler<V> :
        NendAdExecutor.ResponseParser<V> {

        override fun getRequestUrl(): String {
            return Nend2EndpointFlavors.API_NEND2
        }

        override fun parseEntity(entity: ByteArray): V? {
            return null
        }

        /**
         * Any status other than 200 throws AdException with the code and body text; for example
         * 204 with no body throws AdException(204, "").
         */
        override fun parseResponse(response: ApiResponse): V {
            val code = response.code
            val entity = response.body
            val body = if (entity == null) "" else String(entity, Charsets.UTF_8)

            if (HttpURLConnection.HTTP_OK != code) {
                throw AdException(code, body)
            }

            try {
                // A 200 response with an empty or malformed body makes JSONObject throw, and that
                // error is rethrown wrapped in IllegalArgumentException.
                return parseJson(JSONObject(body))
            } catch (e: JSONException) {
                throw IllegalArgumentException(e)
            }
        }

        abstract fun parseJson(json: JSONObject): V
    }
}
