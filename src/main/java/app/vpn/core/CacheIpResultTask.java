package app.vpn.core;

import f.c.a.i_2;
import f.c.a.k_2;

/**
 * Keeps the IP version just fetched and passes it on.
 */
public final class CacheIpResultTask implements i_2 {
    public final IpAddressFetcher fetcher;

    public CacheIpResultTask(IpAddressFetcher fetcher) {
        this.fetcher = fetcher;
    }

    @Override
    public Object a(k_2 task) throws Exception {
        if (task.n()) {
            throw task.j();
        }
        fetcher.cached = (IpAddressFetcher.IpVersionResult) task.k();
        return fetcher.cached;
    }
}
