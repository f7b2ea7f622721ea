/*
 * Wraps the OkHttpClient for downloads and shares a "Downloader" logger.
 */
package app.vpn.core;

import okhttp3.OkHttpClient;

public class Downloader {
    public static final Logger LOGGER = new Logger("Downloader");

    public final OkHttpClient client;

    public Downloader(OkHttpClient client) {
        this.client = client;
    }
}
