/*
 * Downloads an ad's video into a named file in the cache directory unless that file already
 * exists. The task then marks the directory and stores the cached paths on the response.
 */
package ad.videocache

import ads.mediation.AdUtils
import android.content.Context
import android.util.Pair
import java.io.File
import java.util.concurrent.Callable
import vast.VastError
import model.VideoAdResponse

class VideoFileTask(val cache: AdCache,
                    val dir: File,
                    val fileName: String,
                    val videoAd: VideoAdResponse,
                    val context: Context) : Callable<VideoAdResponse> {
    override fun call(): VideoAdResponse {
        val destination: String = dir.absolutePath
        val assets = mutableListOf<Pair<String, File>>()
        val file = File(destination, fileName)

        // An existing file is reused, so downloadAssets receives an empty list.
        if (!file.exists()) {
            assets.add(Pair.create(videoAd.videoUrl, file))
        }

        val time = System.currentTimeMillis()

        AdCache.downloadAssets(cache, assets, dir, null, videoAd, context,
                VastError.TIMEOUT_OF_MEDIAFILE_URI)

        // The logged time covers only the downloadAssets call.
        AdUtils.logTiming("DownloadTimeEvent", System.currentTimeMillis() - time)
        AdCache.markDirectory(cache, destination)
        videoAd.setCachedPath(destination, file.absolutePath)

        return videoAd
    }
}
