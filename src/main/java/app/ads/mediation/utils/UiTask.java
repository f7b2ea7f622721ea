package app.ads.mediation.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * A task that runs on the main thread: at once when run there, else posted to it.
 */
public abstract class UiTask implements Runnable {

    public abstract void execute();

    @Override
    public void run() {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            execute();
        } else {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    execute();
                }
            });
        }
    }
}
