/*
 * Callable run on the cache executor that writes a VideoAd's on-playing HTML to a file in the
 * cache directory and fetches the resources that HTML refers to. On completion it records the file
 * path on the ad. AdCache.prepareHtml supplies a triple: the HTML source, the list of resource
 * paths, and the rewritten HTML. The same ad object is mutated and returned, so later chain steps
 * see the new path and HTML.
 */
package ad.videocache

import android.content.Context
import android.text.TextUtils
import ads.mediation.AdUtils
import html.HtmlAdSource
import model.VideoAd
import vast.VastError
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable

class HtmlPlayingWriter(
    private val cacheManager: AdCache,
    private val cacheDirectory: File,
    private val videoAd: VideoAd,
    private val context: Context
) : Callable<VideoAd> {

    override fun call(): VideoAd {
        val cacheDirectoryPath = cacheDirectory.absolutePath
        // Without HTML there is nothing to cache, so the path is cleared rather than left pointing
        // at an old file.
        if (TextUtils.isEmpty(videoAd.htmlOnPlayingHtml)) {
            videoAd.htmlOnPlayingPath = null
            return videoAd
        }
        val resourceExtractor = cacheManager.prepareHtml(
            cacheDirectoryPath, videoAd.htmlOnPlayingHtml, videoAd.assets
        )
        val htmlAdSource = resourceExtractor.first as HtmlAdSource
        val filePaths = resourceExtractor.second as List<String>
        // The rewritten HTML replaces the original on the ad before it is written, so the file
        // contains the version prepareHtml produced.
        videoAd.htmlOnPlayingHtml = resourceExtractor.third as String?
        val htmlFile = File(
            cacheDirectoryPath,
            videoAd.id.toString() + "_htmlOnPlaying.html"
        )
        var inputStream: InputStream? = null
        var outputStream: OutputStream? = null
        try {
            inputStream = ByteArrayInputStream(
                videoAd.htmlOnPlayingHtml!!.toByteArray(StandardCharsets.UTF_8)
            )
            outputStream = FileOutputStream(htmlFile)
            AdUtils.copy(inputStream, outputStream)
        } finally {
            if (outputStream != null) try {
                outputStream.close()
            } catch (ignore: IOException) {
            }
            if (inputStream != null) try {
                inputStream.close()
            } catch (ignore: IOException) {
            }
        }
        // Resource download happens only after the HTML file is written. A failure there is tagged
        // with UNABLE_TO_FETCH_COMPANIONADS_OR_RESOURCE.
        AdCache.downloadFiles(
            cacheManager, filePaths, cacheDirectory, htmlAdSource, videoAd, context,
            VastError.UNABLE_TO_FETCH_COMPANIONADS_OR_RESOURCE
        )
        // The path is set last, so it is only recorded once writing and downloading have returned
        // without throwing.
        videoAd.htmlOnPlayingPath = htmlFile.absolutePath
        return videoAd
    }
}
