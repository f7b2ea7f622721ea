/*
 * Continuation that builds a fresh UrlDownloadTask over the downloader's inner Downloader and the
 * fixed url, then passes the incoming task to it.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class DownloadContinuation implements i_2 {
    public final FileDownloader downloader;
    public final String url;

    public DownloadContinuation(FileDownloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public Object a(k_2 task) {
        return new UrlDownloadTask(downloader.downloader, url).a(task);
    }
}
