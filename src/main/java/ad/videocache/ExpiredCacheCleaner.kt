/*
 * Runnable that removes one cached ad directory once its last user is done and the directory has
 * outlived AdCache.maxCacheAge. It shares the cache manager's counters map, keyed by directory
 * path, with other code.
 */
package ad.videocache

import ads.mediation.AdUtils
import java.io.File

class ExpiredCacheCleaner(
    private val cacheManager: AdCache,
    private val directoryPath: String
) : Runnable {

    override fun run() {
        if (!cacheManager.counters.containsKey(directoryPath)) return
        val counter = cacheManager.counters[directoryPath]
        // Each run takes away one use. Only the run that brings the count to zero goes on: with a
        // count of 2, the first run leaves 1 and returns, and the second reaches 0 and continues.
        if (counter == null || counter.decrementAndGet() != 0) return
        val directory = File(directoryPath)
        if (!directory.exists()) return
        val elapsed = System.currentTimeMillis() - directory.lastModified()
        // Age is measured from the directory's last-modified time. A directory exactly maxCacheAge
        // old is still kept.
        if (elapsed <= AdCache.maxCacheAge) return
        val files = directory.listFiles()
        // Files are deleted first because File.delete on a non-empty directory fails.
        if (files != null) {
            for (file in files) {
                if (file.delete()) AdUtils.log("Delete file at " + file.absolutePath)
            }
            if (directory.delete()) AdUtils.log("Delete directory at " + directory.absolutePath)
        }
        // The counter entry is dropped even when listFiles returned null. It is not dropped on the
        // earlier returns.
        cacheManager.counters.remove(directoryPath)
    }
}
