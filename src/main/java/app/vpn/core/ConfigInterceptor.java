/*
 * OkHttp interceptor that puts fixed headers from a NetworkConfig on every outgoing request.
 * create returns null instead of an interceptor when the config has no headers.
 */
package app.vpn.core;

import android.content.Context;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;
import java.util.Map;

/**
 * Adds the headers that the network config names to every request.
 */
public class ConfigInterceptor implements Interceptor {
    public final Map<String, String> headers;

    ConfigInterceptor(Map<String, String> headers) {
        this.headers = headers;
    }

    /**
     * Callers must handle the null result for an empty header map; a non-empty map is shared by
     * reference, not copied.
     */
    public static ConfigInterceptor create(Context context, NetworkConfig config) {
        return config.headers.isEmpty() ? null : new ConfigInterceptor(config.headers);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request.Builder request = chain.request().newBuilder();
        for (Map.Entry<String, String> header : headers.entrySet()) {
            // Request.Builder.header replaces any earlier value under the same name instead of
            // adding a second one, so configured headers win over headers already on the request.
            request.header(header.getKey(), header.getValue());
        }
        return chain.proceed(request.build());
    }
}
