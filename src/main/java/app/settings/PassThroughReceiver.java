package app.settings;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

/**
 * Adds nothing of its own. Results get ResultReceiver's default handling unless a subclass
 * overrides onReceiveResult.
 */
public class PassThroughReceiver extends ResultReceiver {

    /**
     * Create a new ResultReceiver to receive results.  Your
     * {@link #onReceiveResult(int, Bundle)} method will be called from the thread running
     * <var>handler</var> if given, or from an arbitrary thread if null.
     *
     * @param handler
     */
    public PassThroughReceiver(Handler handler) {
        super(handler);
    }

    @Override
    public void onReceiveResult(int resultCode, Bundle resultData) {
        super.onReceiveResult(resultCode, resultData);
    }
}
