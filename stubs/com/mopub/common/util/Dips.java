// Stand-in for the MoPub SDK's density conversions (com.mopub.common.util.Dips).
package com.mopub.common.util;

import android.content.Context;

public final class Dips {

    private Dips() {
    }

    public static int asIntPixels(float dips, Context context) {
        return (int) (dips * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
