/*
 * Enqueues one asynchronous OkHttp call for the URL with a DownloadCallback that holds a new q_2
 * result, and returns that result's a field at once. The download has not finished when it
 * returns. An invalid URL string makes the request builder throw before anything is enqueued.
 */
package app.vpn.core;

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
        okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
        requestBuilder.url(url);
        okhttp3.Request request = requestBuilder.build();
        okhttp3.Call call = downloader.client.newCall(request);
        DownloadCallback callback = new DownloadCallback(downloader, result);
        call.enqueue(callback);
        return result.a;
    }
}
