/*
 * Callable that downloads one URL into a given file through AdCache.downloadFile and the shared
 * AdCache.downloader, reporting success as a boolean.
 */
package ad.videocache

import ads.mediation.AdUtils
import android.util.Log
import java.io.File
import java.util.concurrent.Callable

class CacheFileTask(val url: String, val file: File) : Callable<Boolean> {
    override fun call(): Boolean {
        try {
            AdCache.downloadFile(AdCache.downloader, url, file)
            AdUtils.logInfo("Cache a file from $url to ${file.absolutePath}")

            return true
        } catch (e: Exception) {
            AdUtils.log(Log.ERROR, "Failed to cache file at $url", e)
            return false
        }
    }
}
