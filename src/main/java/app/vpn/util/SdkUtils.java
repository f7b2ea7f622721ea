/*
 * Static helpers for an SDK client: one builds an ApiClient from the client's id, the other
 * describes the device.
 */
package app.vpn.util;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

import app.vpn.core.ApiClient;
import app.vpn.core.ClientInfo;
import app.vpn.core.StoredCredentials;

/**
 * Makes the partner API client of an SDK client.
 */
public final class SdkUtils {
    /**
     * Private so the class cannot be instantiated.
     */
    private SdkUtils() {
    }

    public static ApiClient createApiClient(Context context, ClientInfo client, String version, String deviceInfo, StoredCredentials credentials,
                                            Executor executor) {
        return new ApiClient(client.getId());
    }

    public static String getDeviceInfo(Context context) {
        // Manufacturer and model joined by one space.
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
