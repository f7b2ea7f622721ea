package app.ads.mediation;

import android.util.Log;

/**
 * A tagged logger of the ad mediation pieces; one log level, INFO by default, holds for all.
 */
public class Logger {

    public static volatile int logLevel = Log.INFO;

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public String getTag() {
        return tag;
    }

    public static boolean isLogLevelEnabled(int level) {
        return level >= logLevel;
    }

    public static boolean isLoggable(int level) {
        return isLogLevelEnabled(level);
    }

    public void log(String message) {
        if (isLoggable(Log.INFO)) {
            Log.i(tag, message);
        }
    }

    public void warn(String message) {
        if (isLoggable(Log.WARN)) {
            Log.w(tag, message);
        }
    }
}
