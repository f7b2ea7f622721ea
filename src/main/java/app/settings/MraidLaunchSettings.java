/*
 * Holds launch options for logging and mode selection, with mode starting as TRIAL. The two static
 * lists map integer positions to enum values, and logReceiver uses LOG_TYPES to turn a result code
 * into a LoggingMode on the main thread.
 */
package app.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import ads.mediation.LoggingMode;

import java.io.File;
import java.util.ArrayList;

public class MraidLaunchSettings {
    public String logTag;
    public File logFile;
    public Mode mode = Mode.TRIAL;
    public ResultReceiver receiver;
    /**
     * Index follows declaration order: 0 is NORMAL and 1 is TRIAL.
     */
    public static final ArrayList<Mode> MODES = new ArrayList<Mode>() {
        {
            add(Mode.NORMAL);
            add(Mode.TRIAL);
        }
    };
public enum Mode {
        NORMAL,
        TRIAL,
    }



    public static final ArrayList<LoggingMode> LOG_TYPES = new ArrayList<LoggingMode>() {
        {
            add(LoggingMode.LOGGING);
        }
    };
    public ResultReceiver logReceiver = new ResultReceiver(new Handler(Looper.getMainLooper())) {
        @Override
        public void onReceiveResult(int resultCode, Bundle resultData) {
            // LOG_TYPES holds one entry, so only result code 0 maps; any other code makes get
            // throw IndexOutOfBoundsException.
            LoggingMode logging = LOG_TYPES.get(resultCode);
            switch (logging) {
                case LOGGING:
                    break;
                default:
                    break;
            }
            super.onReceiveResult(resultCode, resultData);
        }
    };
    
}
