// Stand-in for the Facebook Audience Network SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdOptionsView extends FrameLayout {
    public AdOptionsView(Context context, NativeAdBase ad, NativeAdLayout layout) {
        super(context);
    }
}
