package app.vpn.core;

/**
 * Builds a GET request for url and passes it, with a DownloadCallback tied to result, to the
 * client; the value returned comes from that same result.
 */
public final class UrlDownloadTask implements f.c.a.i_2 {
    public final Downloader downloader;
    public final String url;

    public UrlDownloadTask(Downloader downloader, String url) {
        this.downloader = downloader;
        this.url = url;
    }

    @Override
    public final Object a(f.c.a.k_2 task) {
        Downloader downloader = this.downloader;
        String url = this.url;
        f.c.a.q_2 result = new f.c.a.q_2<>();
        Downloader.LOGGER.debug(null, "Download from %s", url);
        h0.g0_2.a requestBuilder = new h0.g0_2.a();
        requestBuilder.f(url);
        h0.g0_2 request = requestBuilder.a();
        h0.f_2 call = downloader.client.b(request);
        DownloadCallback callback = new DownloadCallback(downloader, result);
        ((h0.p0.g.e_2) call).f(callback);
        return result.a;
    }
}
