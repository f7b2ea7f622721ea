/*
 * Makes one HTTP request with HttpURLConnection and returns its status code, after passing the
 * response body stream to a StreamReader.Listener and then closing that stream. A request becomes
 * a POST only when postData is given. Headers and one timeout for both connecting and reading
 * apply either way. Any exception is logged and turned into -1, and the finally block disconnects
 * the connection whenever one was opened.
 */
package app.ads.mediation.http;

import android.util.Log;

import app.bootstrap.json.StreamReader;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Fetches a URL (posting data when given) and hands the answer's body to a listener.
 */
public final class UrlFetcher {

    private UrlFetcher() {
    }

    /** Returns the HTTP status code, or -1 when the request could not be made. */
    public static int fetch(String url, String postData, String contentType, Map<String, String> headers,
                            Integer timeoutMillis, StreamReader.Listener listener) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            // A null timeout falls back to 15000 ms, and that same value bounds both the connect
            // phase and the read phase.
            int timeout = timeoutMillis == null ? 15000 : timeoutMillis;
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            if (postData != null) {
                connection.setDoOutput(true);
                connection.setRequestMethod("POST");
                if (contentType != null) {
                    connection.setRequestProperty("Content-Type", contentType);
                }
                try (OutputStream output = connection.getOutputStream()) {
                    output.write(postData.getBytes(StandardCharsets.UTF_8));
                }
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up read the error stream instead, so the listener also gets error
            // bodies; a 404 is returned as 404, not -1. The error stream can be null, and
            // readString then gives null.
            InputStream input = code < 400 ? connection.getInputStream() : connection.getErrorStream();
            if (listener != null) {
                listener.onStream(input);
            }
            StreamReader.close(input);
            return code;
        } catch (Exception e) {
            Log.e(UrlFetcher.class.getSimpleName(), "Failed to fetch " + url, e);
            return -1;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
