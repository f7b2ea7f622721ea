// Stand-in for the StartApp SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.startapp.sdk.ads.nativead;

import android.graphics.Bitmap;
import android.view.View;

/** A filled native ad: a title, no images. */
public class NativeAdDetails {
    private final String title;

    NativeAdDetails(String title) {
        this.title = title;
    }

    public Bitmap getImageBitmap() {
        return null;
    }

    public Bitmap getSecondaryImageBitmap() {
        return null;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return null;
    }

    public void registerViewForInteraction(View view) {
    }
}
