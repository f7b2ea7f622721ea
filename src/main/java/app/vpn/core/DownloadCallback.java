/*
 * Bridges an OkHttp call to a result holder; OkHttp calls exactly one of these two methods for
 * each enqueued call.
 */
package app.vpn.core;

import okhttp3.Call;
import okhttp3.Response;

import java.io.IOException;

import f.c.a.q_2;

/**
 * Ends the download with its response, or with its failure.
 */
public class DownloadCallback implements okhttp3.Callback {
    public final Downloader downloader;
    public final q_2 result;

    public DownloadCallback(Downloader downloader, q_2 result) {
        this.downloader = downloader;
        this.result = result;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        result.e(e);
    }

    @Override
    public void onResponse(Call call, Response response) {
        // Any received response arrives here, HTTP error codes included, so a 404 goes to result.f
        // rather than result.e.
        result.f(response);
    }
}
