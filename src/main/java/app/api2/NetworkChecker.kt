/*
 * Holds the ConnectivityManager that initialize takes from the application context. Until
 * initialize runs, the manager is null, so networkCapabilities is null and isNetworkActive returns
 * false. One shared instance lives in the companion object.
 */
package app.api2

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

/**
 * Answers whether a network is up and what it is, from the system's ConnectivityManager.
 */
class NetworkChecker {

    var connectivityManager: ConnectivityManager? = null

    val networkCapabilities: NetworkCapabilities?
        get() = connectivityManager?.let { it.getNetworkCapabilities(it.activeNetwork) }

    fun initialize(context: Context) {
        connectivityManager = context.applicationContext
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    }

    @Suppress("DEPRECATION")
    fun isNetworkActive(): Boolean = connectivityManager?.activeNetworkInfo?.isConnected == true

    companion object {
        val instance = NetworkChecker()
    }
}
