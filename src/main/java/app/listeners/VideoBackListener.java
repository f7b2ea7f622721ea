/*
 * Click handler that calls the video activity's onBackPressed, giving the same result as its own
 * back handling.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.Activity_VideoView;

public class VideoBackListener implements View.OnClickListener {
    public VideoBackListener(Activity_VideoView video) {
        this.activity = video;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

    public final Activity_VideoView activity;
}
