// Stand-in for the StartApp SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.startapp.sdk.ads.nativead;

public class NativeAdPreferences {
    private boolean autoBitmapDownload;
    private int primaryImageSize;

    public NativeAdPreferences setAutoBitmapDownload(boolean download) {
        autoBitmapDownload = download;
        return this;
    }

    public NativeAdPreferences setPrimaryImageSize(int size) {
        primaryImageSize = size;
        return this;
    }
}
