/*
 * Click handler that calls the image viewer's onBackPressed, so tapping it acts like that
 * activity's back handling.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.Activity_View_Image;

public class ImageBackListener implements View.OnClickListener {
    public ImageBackListener(Activity_View_Image image) {
        this.activity = image;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }

    public final Activity_View_Image activity;
}
