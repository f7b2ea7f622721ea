package app.vpn.core;

import java.util.concurrent.Executor;

/**
 * Where the remote files of the SDK are kept, and how they are fetched.
 */
public class DefaultChangeCallback implements RemoteFileListener.ChangeCallback {
    public final KeyValueStorage prefs;
    public final FileHandler handler;
    public final FileDownloader downloader;
    public final Executor executor;
    public final FileNotifier notifier;

    public DefaultChangeCallback(KeyValueStorage prefs, FileHandler handler, FileDownloader downloader, Executor executor, FileNotifier notifier) {
        this.prefs = prefs;
        this.handler = handler;
        this.downloader = downloader;
        this.executor = executor;
        this.notifier = notifier;
    }
}
