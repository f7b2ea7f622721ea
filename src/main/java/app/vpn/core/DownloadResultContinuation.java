/*
 * Passes each task to a new RemoteFileDownloader over a new RemoteFileFetcher; any exception it
 * throws reaches the caller.
 */
package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

public final class DownloadResultContinuation implements i_2 {
    public final FileDownloader downloader;

    public DownloadResultContinuation(FileDownloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        return new RemoteFileDownloader(new RemoteFileFetcher()).a(task);
    }
}
