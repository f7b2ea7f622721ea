/*
 * Reads string values from the app's manifest meta-data afresh on each call, with no caching.
 */
package app.vpn.core;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * The app's manifest meta-data that the SDK reads.
 */
public class SdkEnvironment implements Clock {
    public final Context context;

    public SdkEnvironment(Context context) {
        this.context = context;
    }

    public String readString(String key) throws PackageManager.NameNotFoundException {
        Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
        // The lookup throws NameNotFoundException if the package is not found. The result is null
        // when there is no meta-data or no such key.
        return metaData == null ? null : metaData.getString(key);
    }
}
