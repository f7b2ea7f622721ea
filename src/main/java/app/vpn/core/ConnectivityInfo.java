/*
 * SDK settings backed by a SharedPrefsStorage built over the given context.
 */
package app.vpn.core;

import android.content.Context;

public class ConnectivityInfo extends SdkSettings {
    public ConnectivityInfo(Context context) {
        super(new SharedPrefsStorage(context));
    }
}
