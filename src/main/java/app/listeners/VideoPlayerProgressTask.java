package app.listeners;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayerActivity;

import java.util.TimerTask;

/**
 * A Timer runs this on its own background thread, so extraState is written off the main thread.
 */
public class VideoPlayerProgressTask extends TimerTask {
    public final AD_VideoPlayerActivity activity;
    public com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoPlayerActivity twinActivity;

    public VideoPlayerProgressTask(AD_VideoPlayerActivity activity){
        this.activity = activity;
    }

    public VideoPlayerProgressTask(com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoPlayerActivity activity){
        this.activity = null;
        this.twinActivity = activity;
    }

    @Override
    public void run() {
        // The twin player keeps the same two fields under its own names.
        if (twinActivity != null) {
            boolean waiting = twinActivity.isWaiting;
            if (twinActivity.unusedCounterInit < 2) {
                twinActivity.unusedCounterInit++;
            }
            return;
        }
        // read but not used
        boolean buffering = this.activity.isBuffering;
        int i = this.activity.extraState;
        // counts up to 2 and then stays there
        if (i < 2) {
            this.activity.extraState = i + 1;
        }
    }
}
