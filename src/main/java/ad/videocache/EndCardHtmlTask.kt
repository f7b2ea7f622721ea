/*
 * Downloads an ad's end-card page into the cache directory and records where it landed. A
 * non-empty MRAID URL takes precedence over the end-card URL and uses a different file name.
 */
package ad.videocache

import model.VideoAd
import android.content.Context
import android.util.Pair
import java.io.File
import java.util.concurrent.Callable
import vast.VastError

class EndCardHtmlTask(val cache: AdCache,
                      val dir: File,
                      val ad: VideoAd,
                      val context: Context) :
        Callable<VideoAd> {
    override fun call(): VideoAd {
        val destination: String = dir.absolutePath
        val usingMraid = !ad.mraidUrl.isNullOrEmpty()
        val url = if (usingMraid) ad.mraidUrl else ad.endCardUrl
        // For ad id 42 the file is 42_mraid_index.html or 42_end_card.html.
        val fileName = if (usingMraid) "${ad.adId}_mraid_index.html" else
            "${ad.adId}_end_card.html"
        val file = File(destination, fileName)

        AdCache.downloadAssets(cache, mutableListOf(Pair.create(url, file)), dir, null, ad,
                context, VastError.UNABLE_TO_FETCH_COMPANIONADS_OR_RESOURCE)

        // An MRAID page marks the directory and becomes the cached path; otherwise endCardPath is
        // set and endCardUrl is cleared.
        if (usingMraid) {
            AdCache.markDirectory(cache, destination)
            ad.setCachedPath(destination, file.absolutePath)
        } else {
            ad.endCardPath = file.absolutePath
            ad.endCardUrl = null
        }

        return ad
    }
}
