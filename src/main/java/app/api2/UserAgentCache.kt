package app.api2

/**
 * The WebView user agent, looked up once per process.
 */
object UserAgentCache {
    var userAgent: String? = null
}
