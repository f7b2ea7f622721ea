// Stand-in for the VPN backend client's factory: the backend of a client, on its stored config.
package vpn.backend.client;

import android.content.Context;
import android.os.Build;

import java.util.concurrent.Executor;

import app.vpn.core.ApiClient;
import app.vpn.core.Backend;
import app.vpn.core.ScopedStorage;

public final class BackendFactory {
    private BackendFactory() {
    }

    public static Backend create(Context context, ApiClient client, String version, String deviceInfo, ScopedStorage storage, Executor executor) {
        return new Backend(client, version, storage, executor);
    }

    public static String deviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }
}
