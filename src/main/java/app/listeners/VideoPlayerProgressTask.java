package app.listeners;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayerActivity;

import java.util.TimerTask;

/**
 * A Timer runs this on its own background thread, so extraState is written off the main thread.
 */
public class VideoPlayerProgressTask extends TimerTask {
    public final AD_VideoPlayerActivity activity;

    public VideoPlayerProgressTask(AD_VideoPlayerActivity activity){
        this.activity = activity;
    }

    @Override
    public void run() {
        // read but not used
        boolean buffering = this.activity.isBuffering;
        int i = this.activity.extraState;
        // counts up to 2 and then stays there
        if (i < 2) {
            this.activity.extraState = i + 1;
        }
    }
}
