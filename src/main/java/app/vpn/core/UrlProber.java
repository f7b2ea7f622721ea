/*
 * Holds an OkHttpClientProvider and the URL list passed in; both fixed at construction.
 */
package app.vpn.core;

import java.util.List;

public class UrlProber {
    public final OkHttpClientProvider clientProvider;
    public final List<String> urls;

    public UrlProber(OkHttpClientProvider clientProvider, List<String> urls) {
        this.clientProvider = clientProvider;
        this.urls = urls;
    }
}
