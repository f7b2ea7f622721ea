package lib.media.video.player.helper;

import android.app.Activity;
import android.view.View;

/**
 * The screen's back arrow: goes through the activity's own back handling.
 */
public final class VideoListBackListener implements View.OnClickListener {

    public final Activity activity;

    public VideoListBackListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
