/*
 * Keeps the files of each video ad in its own directory under the app's cache, through a single
 * shared instance. prepareCacheDirectory runs on the instance's executor: it cleans every other ad
 * directory, then makes the ad's own. prepareEndCard and prepareHtml give each URL a hashed local
 * name and rewrite the HTML to use it. The companion's download helpers write those files through
 * OkHttp, in parallel on the same executor. The video and end-card steps are passed to
 * VideoFileTask and EndCardHtmlTask.
 */
package ad.videocache

import ads.mediation.AdUtils
import android.content.Context
import android.util.Pair
import android.webkit.URLUtil
import exception.AdException
import html.HtmlAdSource
import model.VideoAd
import model.VideoAdResponse
import okhttp3.OkHttpClient
import okhttp3.Request
import promise.Promise
import vast.VastError
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

/**
 * The video ad cache: one directory per ad video (or MRAID page) under the app's cache directory,
 * holding the video, the end card and the files they name. Each load counts its directory in
 * [counters]; when a later load prepares its own directory, the earlier directories are released
 * and removed once older than [maxCacheAge].
 */
class AdCache private constructor(context: Context) {

    /**
     * Null when the directory neither exists nor can be made; File(null, key) in getCacheDirectory
     * then resolves key alone, as a relative path.
     */
    val cacheDirectory: File? = File(context.cacheDir, "nend_video_ad").let {
        if (it.isDirectory || it.mkdirs()) it else null
    }
    /**
     * A cached pool starts a thread whenever none is idle, so all the downloads submitted by
     * downloadAssets run at the same time.
     */
    val executor: ExecutorService = Executors.newCachedThreadPool()
    /**
     * Written from executor threads by markDirectory, so the map and its counts must allow
     * concurrent updates.
     */
    val counters = ConcurrentHashMap<String, AtomicInteger>()

    /**
     * key is the name of one ad's directory under cacheDirectory.
     */
    fun getCacheDirectory(key: String): File = File(cacheDirectory, key)

    fun getAdUnitCacheDirectory(key: String): File = getCacheDirectory(key)

    /** Releases the other ad directories, then makes this one; the ad passes on unchanged. */
    fun <T> prepareCacheDirectory(ad: T, context: Context, directory: File): Promise<T> {
        // The work runs off the caller's thread. The promise resolves with ad unchanged, or
        // rejects with the IOException below.
        return AdUtils.create(executor) {
            // listFiles returns null when cacheDirectory is null or cannot be listed, and nothing
            // is cleaned. File equality compares paths as written, so directory is only skipped
            // when it was built from cacheDirectory, as getCacheDirectory builds it.
            cacheDirectory?.listFiles(DirectoryFilter)?.forEach {
                // The cleaner runs on this same thread, so every cleanup ends before the directory
                // is made.
                if (it != directory) ExpiredCacheCleaner(this, it.absolutePath).run()
            }
            // mkdirs returns false for a directory that already exists, so isDirectory is checked
            // first.
            if (!directory.isDirectory && !directory.mkdirs()) {
                throw IOException("Cannot make the cache directory ${directory.absolutePath}")
            }
            ad
        }
    }

    /** Gives each URL a local file in destination and points the HTML at those files. */
    fun prepareEndCard(destination: String, html: String, urls: Array<String>):
            Triple<HtmlAdSource, MutableList<Pair<String, File>>, String> {
        val source = HtmlAdSource(html)
        val files = mutableListOf<Pair<String, File>>()
        var updated = html
        // distinct keeps a repeated URL to one file, and replace rewrites each of its occurrences.
        for (url in urls.distinct()) {
            val name = localName(url)
            source.localNames[url] = name
            files.add(Pair.create(url, File(destination, name)))
            updated = updated.replace(url, name)
        }
        return Triple(source, files, updated)
    }

    /** The assets the HTML names, and the HTML pointed at their local files. */
    fun prepareHtml(destination: String, html: String?, assets: List<String>):
            Triple<HtmlAdSource, List<String>, String?> {
        val source = HtmlAdSource(html)
        var updated = html
        // Only assets whose URL appears in the HTML are kept. A null html gives an empty list and
        // leaves the HTML null.
        val urls = assets.filter { html != null && html.contains(it) }.distinct()
        for (url in urls) {
            val name = localName(url)
            source.localNames[url] = name
            updated = updated?.replace(url, name)
        }
        return Triple(source, urls, updated)
    }

    companion object {
        /** How long an ad's files are kept after a later load, in milliseconds. */
        @JvmStatic
        var maxCacheAge: Long = 24 * 60 * 60 * 1000L

        @JvmStatic
        val downloader: OkHttpClient = OkHttpClient()

        private var instance: AdCache? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): AdCache? {
            if (instance == null) {
                // Kept as the application context, so the singleton holds no activity.
                instance = AdCache(context.applicationContext)
            }
            return instance
        }

        @JvmStatic
        fun localName(url: String): String {
            // substringAfterLast gives "" when the guessed name has no dot. For ".../logo.png" the
            // name is the SHA-1 hex of the URL plus ".png".
            val extension = URLUtil.guessFileName(url, null, null).substringAfterLast('.', "")
            return AdUtils.hash(url) + if (extension.isEmpty()) "" else ".$extension"
        }

        @JvmStatic
        fun downloadFile(client: OkHttpClient, url: String, file: File) {
            // execute blocks until the response arrives, so this runs on a worker thread; use
            // closes the response.
            client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                if (!response.isSuccessful) {
                    // A non-2xx status throws before the file is opened, so no empty file is
                    // written.
                    throw IOException("HTTP ${response.code} for $url")
                }
                FileOutputStream(file).use { output -> AdUtils.copy(response.body!!.byteStream(), output) }
            }
        }

        /** Downloads every (url, file) pair at once; any failure fails the ad with error's code. */
        @JvmStatic
        fun downloadAssets(cache: AdCache, files: List<Pair<String, File>>, directory: File,
                           source: HtmlAdSource?, ad: VideoAdResponse, context: Context, error: VastError) {
            // Every task is submitted before any get, so the downloads overlap. get blocks and
            // rethrows a task's exception as ExecutionException. all stops at the first false, so
            // later tasks are not waited on.
            val tasks = files.map { cache.executor.submit(CacheFileTask(it.first, it.second)) }
            if (!tasks.all { it.get() }) {
                throw AdException(error.code, "Failed to cache the files of ${ad.videoUrl} in ${directory.absolutePath}")
            }
        }

        @JvmStatic
        fun downloadFiles(cache: AdCache, urls: List<String>, directory: File, source: HtmlAdSource?,
                          ad: VideoAdResponse, context: Context, error: VastError) {
            // localName is the same function prepareHtml used to rewrite the HTML, so each file
            // lands under the name the page points to.
            downloadAssets(cache, urls.map { Pair.create(it, File(directory, localName(it))) },
                directory, source, ad, context, error)
        }

        @JvmStatic
        fun markDirectory(cache: AdCache, path: String) {
            // The first mark of a path creates its counter at 0 and raises it to 1.
            cache.counters.getOrPut(path) { AtomicInteger() }.incrementAndGet()
        }

        @JvmStatic
        fun cacheVideo(cache: AdCache, ad: VideoAd, context: Context, hash: String, directory: File): VideoAd {
            return VideoFileTask(cache, directory, videoFileName(hash, ad.videoUrl), ad, context).call() as VideoAd
        }

        @JvmStatic
        fun downloadVideoAd(cache: AdCache, response: VideoAdResponse, context: Context, hash: String,
                            directory: File): VideoAdResponse {
            return VideoFileTask(cache, directory, videoFileName(hash, response.videoUrl), response, context).call()
        }

        @JvmStatic
        fun cacheVideoAd(cache: AdCache, ad: VideoAd, context: Context, directory: File): VideoAd {
            return EndCardHtmlTask(cache, directory, ad, context).call()
        }

        @JvmStatic
        fun cacheVideoInfo(cache: AdCache, ad: VideoAd, context: Context, directory: File): VideoAd {
            return EndCardHtmlTask(cache, directory, ad, context).call()
        }

        /**
         * The video's name comes from hash with ".mp4", whatever the URL's own extension. An
         * invalid URL fails the ad with the media-file error code.
         */
        private fun videoFileName(hash: String, url: String?): String {
            if (!URLUtil.isValidUrl(url)) {
                throw AdException(VastError.CANNOT_FIND_MEDIAFILE.code, "Invalid video URL: $url")
            }
            return hash + ".mp4"
        }
    }
}
