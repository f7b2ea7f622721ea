// Stand-in for the Flurry analytics SDK's publisher segmentation: no analytics service answers
// here, so there is no segment data.
package com.flurry.android;

import java.util.Collections;
import java.util.Map;

public final class FlurryPublisherSegmentation {

    private FlurryPublisherSegmentation() {
    }

    public static void fetch() {
    }

    public static Map<String, String> getPublisherData() {
        return Collections.emptyMap();
    }
}
