/*
 * On click, saves the shown image as story_<imageId>.png, or shows a short toast when a file of
 * that name already exists in AppUtils.storyDir.
 */
package app.listeners;

import android.view.View;
import android.widget.Toast;

import com.allaro.runningstatus.AD_Activity.Activity_View_Image;

import app.utils.AppUtils;

import java.io.File;

public class ImageDownloadListener implements View.OnClickListener {
    public ImageDownloadListener(Activity_View_Image image) {
        this.activity = image;
    }

    @Override
    public void onClick(View view) {
        // The name depends only on imageId, so two images with the same id map to one file and the
        // second counts as already downloaded.
        File fileDelete = new File(AppUtils.storyDir + "/story_" + this.activity.imageId + ".png");
        if (fileDelete.exists()) {
            Toast.makeText(this.activity, "Already Download", Toast.LENGTH_SHORT).show();
        } else {
            AppUtils.downloadFile(this.activity.imagePath, AppUtils.downloadDir, this.activity, "story_" + this.activity.imageId + ".png");
        }
    }

    public final Activity_View_Image activity;
}
