package app.vpn.core;

import java.util.concurrent.Callable;

public final class ConnectionPoolEvictTask implements Callable {
    public final Downloader downloader;

    public ConnectionPoolEvictTask(Downloader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final Object call() {
        // Returns null; the only effect is evicting the client's connection pool.
        downloader.client.connectionPool().evictAll();
        return null;
    }
}
