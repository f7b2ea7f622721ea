/*
 * Posts text through UrlFetcher with no extra headers and collects the answer's body as a string
 * through a StreamReader.Listener.
 */
package app.ads.mediation.utils;

import android.util.Log;

import app.bootstrap.json.StreamReader;
import app.ads.mediation.http.UrlFetcher;

/**
 * HTTP posts of the ad pieces.
 */
public final class HttpUtils {

    private HttpUtils() {
    }

    public static final class HttpResponse {
        public int statusCode;
        public String body;
    }

    /** The answer to the post, or null when none came. */
    public static HttpResponse post(String url, String data, String contentType, int timeoutMillis) {
        final HttpResponse response = new HttpResponse();
        StreamReader.Listener listener = new StreamReader.Listener();
        response.statusCode = UrlFetcher.fetch(url, data, contentType, null, timeoutMillis, listener);
        // UrlFetcher reports a failed request as -1, so a negative code means no answer came; an
        // HTTP error such as 500 still returns a response holding its error body.
        if (response.statusCode < 0) {
            Log.e(HttpUtils.class.getSimpleName(), "No response from " + url);
            return null;
        }
        response.body = listener.getContent();
        return response;
    }
}
