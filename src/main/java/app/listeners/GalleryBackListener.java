/*
 * Click handler that runs the gallery activity's onBackPressed, so it behaves as that activity's
 * back handling defines.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_MAin_Gallery_Act;

public class GalleryBackListener implements View.OnClickListener {
    public GalleryBackListener(AD_MAin_Gallery_Act act) {
        this.activity = act;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }

    public final AD_MAin_Gallery_Act activity;
}
