/*
 * Opens the file shown in the full-screen viewer with the matching AppUtils helper, choosing video
 * or image handling from its name.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;

import common.text.format.util.Strings;
import app.utils.AppUtils;

public class FullShareClickListener implements View.OnClickListener {
    public final AD_Main_Full_Act activity;

    public FullShareClickListener(AD_Main_Full_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // The test is a substring match on the file name. A name such as clip.mp4.jpg still goes
        // to openVideo, and every other name, including other video types, goes to openImage.
        if (this.activity.imageFiles.get(this.activity.position).getName().contains(".mp4")) {
            Log.d("SSSSS", Strings.newBuilder("onClick: ").append(this.activity.imageFiles.get(this.activity.position)).append("").toString());
            AppUtils.openVideo(this.activity.activity, this.activity.imageFiles.get(this.activity.position).getPath());
        } else {
            AppUtils.openImage(this.activity.activity, this.activity.imageFiles.get(this.activity.position).getPath());
        }
    }
}
