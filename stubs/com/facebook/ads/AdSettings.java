// Stand-in for the Facebook Audience Network SDK, not the app's code: no fill unless a test sets fill through standin.ads.AdStandIns.
package com.facebook.ads;

import java.util.HashSet;
import java.util.Set;

public class AdSettings {
    private static final Set<String> TEST_DEVICES = new HashSet<>();

    public static void addTestDevice(String deviceIdHash) {
        TEST_DEVICES.add(deviceIdHash);
    }
}
