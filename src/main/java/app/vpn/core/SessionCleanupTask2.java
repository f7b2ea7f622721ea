package app.vpn.core;

import java.util.concurrent.Callable;

public final class SessionCleanupTask2 implements Callable {
    public final Downloader downloader;

    public SessionCleanupTask2(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final Object call() {
        // Returns null; the only effect is the client's b.a() call.
        downloader.client.connectionPool().evictAll();
        return null;
    }
}
