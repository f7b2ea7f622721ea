/*
 * Groups a remote file with the downloader, executor and notifier that work on it; the constructor
 * only stores the four references.
 */
package app.vpn.core;

import java.util.concurrent.Executor;

public class FileUpdater {
    public final RemoteFile file;
    public final FileDownloader downloader;
    public final Executor executor;
    public final FileNotifier notifier;

    public FileUpdater(RemoteFile file, FileDownloader downloader, Executor executor, FileNotifier notifier) {
        this.file = file;
        this.downloader = downloader;
        this.executor = executor;
        this.notifier = notifier;
    }
}
