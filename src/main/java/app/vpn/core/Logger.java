package app.vpn.core;

import android.util.Log;

import java.io.File;
import java.util.Locale;

/**
 * The SDK's tagged logger: messages go to logcat, formatted with their arguments.
 */
public class Logger {
    public static final FileStore fileStore = new FileStore();

    public final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public void debug(Throwable error, String format, Object... args) {
        Log.d(tag, format(format, args), error);
    }

    public void log(Throwable error, String format, Object... args) {
        Log.i(tag, format(format, args), error);
    }

    public void error(Throwable error, String format, Object... args) {
        Log.e(tag, format(format, args), error);
    }

    public void logException(Throwable error) {
        error(error, "");
    }

    static String format(String format, Object... args) {
        try {
            return args.length == 0 ? String.valueOf(format) : String.format(Locale.ENGLISH, format, args);
        } catch (RuntimeException e) {
            return String.valueOf(format);
        }
    }

    /**
     * Where a log file of the SDK would lie in a folder; null while there is none.
     */
    public static class FileStore {
        public File getFile(File dir) {
            File file = new File(dir, "vpn-sdk.log");
            return file.exists() ? file : null;
        }
    }
}
