package app.api2

import app.settings.HostSetting

/**
 * The ad API's address.
 */
object Nend2EndpointFlavors {
    val API_NEND2: String
        get() = HostSetting.url("https://ad.nend.net/api/nend2/ad")
}
