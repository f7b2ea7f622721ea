/*
 * Single-method hook that receives an OkHttpClient.Builder to adjust its settings.
 */
package app.vpn.core;

import okhttp3.OkHttpClient;

public interface ClientConfigurer {
    void configure(OkHttpClient.Builder builder);
}
