/*
 * Callable whose call returns the same FileDownloader it was built with, unchanged.
 */
package app.vpn.core;

import java.util.concurrent.Callable;

public final class DownloadStartCallable implements Callable {
    public final FileDownloader downloader;

    public DownloadStartCallable(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public Object call() {
        return downloader;
    }
}
