/*
 * Click handler that calls the activity's onBackPressed, following whatever back handling it
 * defines.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Twitter_Act;

public class TwitterBackListener implements View.OnClickListener {
    public TwitterBackListener(AD_Twitter_Act black) {
        this.activity = black;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }

    public final AD_Twitter_Act activity;
}
