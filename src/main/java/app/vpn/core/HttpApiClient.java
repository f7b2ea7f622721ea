/*
 * Sends the SDK's API calls with OkHttp: requestAuth posts its parameters as a form body, while
 * requestSession puts them in the query string of a GET. Both build the address through buildUrl,
 * which joins base and path and passes the result through HostSetting.url. An unparsable address
 * is reported to the callback as InvalidUrlException, and nothing is sent. execute wraps the
 * request in ApiCall with the executor and passes the outcome to ConnectResultHandler.
 */
package app.vpn.core;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Collections;
import java.util.Map;
import java.util.concurrent.Executor;

import f.c.a.k_2;

import app.settings.HostSetting;

/**
 * The network API on OkHttp: the app's HostSetting may point the hosts at another server.
 */
public class HttpApiClient implements NetworkApi {
    public final OkHttpClient client;
    public final Executor executor;

    public HttpApiClient(OkHttpClient client, Executor executor) {
        this.client = client;
        this.executor = executor;
    }

    /**
     * Returns null when HttpUrl.parse rejects the string, for example a bare "/user/login" with no
     * http or https scheme. Each map entry is appended as an encoded query parameter, so an empty
     * map leaves the parsed URL as it is.
     */
    public HttpUrl buildUrl(String baseUrl, String path, Map<String, String> params) {
        HttpUrl url = HttpUrl.parse(HostSetting.url(baseUrl + path));
        if (url == null) {
            return null;
        }
        HttpUrl.Builder builder = url.newBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            builder.addQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build();
    }

    public void execute(Request request, Callback<CallbackData> callback) {
        k_2.a(new ApiCall(client, request), executor).e(new ConnectResultHandler(callback), k_2.i, null);
    }

    @Override
    public void requestAuth(String baseUrl, String path, Map<String, String> params, Callback<CallbackData> callback) {
        // The URL gets no query parameters here, because the parameters go into the POST form body
        // instead.
        HttpUrl url = buildUrl(baseUrl, path, Collections.emptyMap());
        if (url == null) {
            callback.onFailure(new InvalidUrlException());
            return;
        }
        FormBody.Builder body = new FormBody.Builder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        execute(new Request.Builder().url(url).post(body.build()).build(), callback);
    }

    @Override
    public void requestSession(String baseUrl, String path, Map<String, String> params, Callback<CallbackData> callback) {
        HttpUrl url = buildUrl(baseUrl, path, params);
        if (url == null) {
            callback.onFailure(new InvalidUrlException());
            return;
        }
        execute(new Request.Builder().url(url).build(), callback);
    }

    @Override
    public void shutdown() {
        // cancelAll stops this client's queued and running calls, and evictAll then closes its
        // pooled connections.
        client.dispatcher().cancelAll();
        client.connectionPool().evictAll();
    }
}
