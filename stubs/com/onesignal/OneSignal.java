// Stand-in for the OneSignal push SDK, not the app's code: it keeps what it is given and sends nothing.
package com.onesignal;

import android.content.Context;

public class OneSignal {
    private static LOG_LEVEL logLevel, visualLevel;
    private static String appId;

    public enum LOG_LEVEL { NONE, FATAL, ERROR, WARN, INFO, DEBUG, VERBOSE }

    public static void setLogLevel(LOG_LEVEL logCatLevel, LOG_LEVEL visualLogLevel) {
        logLevel = logCatLevel;
        visualLevel = visualLogLevel;
    }

    public static void initWithContext(Context context) {
    }

    public static void setAppId(String newAppId) {
        appId = newAppId;
    }
}
