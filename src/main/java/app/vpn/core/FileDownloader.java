/*
 * Holds the Downloader from which DownloadContinuation builds its tasks.
 */
package app.vpn.core;

public class FileDownloader {
    public final Downloader downloader;

    public FileDownloader(Downloader downloader) {
        this.downloader = downloader;
    }
}
