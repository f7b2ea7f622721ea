/*
 * On click, saves the shown video as story_<videoId>.mp4, or shows a short toast when a file of
 * that name already exists in AppUtils.storyDir.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.allaro.runningstatus.AD_Activity.Activity_VideoView;

import app.utils.AppUtils;

import java.io.File;

public class VideoDownloadListener implements View.OnClickListener {
    public VideoDownloadListener(Activity_VideoView video) {
        this.activity = video;
    }

    @Override
    public void onClick(View view) {
        // The name depends only on videoId, so a video whose id was saved before counts as already
        // downloaded.
        File fileDelete = new File(AppUtils.storyDir + "/story_" + this.activity.videoId + ".mp4");
        if (fileDelete.exists()) {
            Toast.makeText(this.activity, "Already Download", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.downloadFile(this.activity.videoPath, AppUtils.downloadDir, this.activity, "story_" + this.activity.videoId + ".mp4");
        }
    }

    public final Activity_VideoView activity;
}
