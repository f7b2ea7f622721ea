/*
 * Returns the same OkHttpClient instance it was given, on every call to get.
 */
package app.vpn.core;

import okhttp3.OkHttpClient;

public class OkHttpClientProvider {
    public final OkHttpClient client;

    public OkHttpClientProvider(OkHttpClient client) {
        this.client = client;
    }

    public OkHttpClient get() {
        return client;
    }
}
