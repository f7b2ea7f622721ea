/*
 * Rewrites a downloaded end-card HTML file and fetches the resources it references. The task reads
 * the HTML at the ad's endCardPath and collects the valid http(s) URLs that end in a quote.
 * AdCache.prepareEndCard turns these into a triple of ad source, download list and updated HTML.
 * The updated HTML overwrites the same file before AdCache.downloadAssets fetches the listed files
 * into the directory. All of this is skipped when the ad disables asset caching.
 */
package ad.videocache

import model.VideoAd
import ads.mediation.AdUtils
import android.content.Context
import android.webkit.URLUtil
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.nio.charset.StandardCharsets
import java.util.concurrent.Callable
import java.util.regex.Pattern
import vast.VastError

class EndCardAssetTask(
        val cache: AdCache,
        val ad: VideoAd,
        val dir: File,
        val context: Context) : Callable<VideoAd> {
    override fun call(): VideoAd {
        if (ad.disableCacheAsset) {
            AdUtils.logDebug("Disable cache asset mode.")
            return ad
        }

        val destination: String = dir.absolutePath

        val endCardFile = File(ad.endCardPath)
        val html = AdUtils.readFileText(endCardFile)
        // Matches http or https URLs up to a double quote or "&quot". The terminator is part of
        // the match and is stripped below.
        val pattern = Pattern.compile("http(s?)://(\\w|:|%|#|\\$|&|\\?|\\(|\\)|~|\\.|=|\\+|-|/)+(&quot|\")")
                .matcher(html)
        val urls = mutableListOf<String>()

        while (pattern.find()) {
            val url = pattern.group().replace("\"", "").replace("&quot", "")

            if (!URLUtil.isValidUrl(url)) {
                AdUtils.logWarning("Invalid URL: $url")
                continue
            }

            urls.add(url)
        }

        val tuple = cache.prepareEndCard(destination,
                html, urls.toTypedArray())
        val adSource = tuple.first
        val downloadFiles = tuple.second
        val updatedHtml = tuple.third

        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            input = ByteArrayInputStream(updatedHtml.toByteArray(StandardCharsets.UTF_8))
            // The file at endCardPath is overwritten in place with the HTML from prepareEndCard,
            // so the rewrite happens before any asset download starts.
            output = FileOutputStream(endCardFile)
            AdUtils.copyStream(input, output)
        } finally {
            try {
                output?.close()
                input?.close()
            } catch (e: IOException) {
                // errors while closing are ignored
            }
        }

        // Download failures here are reported with the companion-ads error code.
        AdCache.downloadAssets(cache, downloadFiles, dir, adSource, ad, context,
                VastError.UNABLE_TO_FETCH_COMPANIONADS_OR_RESOURCE)

        return ad
    }
}
