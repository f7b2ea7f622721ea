/*
 * Acts as the main screen's ad completion callback: once AdManager reports the ad finished, it
 * starts the status saver activity, using the activity's own activity field as the intent context.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_Activity.AD_Main;
import com.allaro.runningstatus.AD_Activity.AD_WhatsStatusSaverActivity;

public class MainStatusSaverListener implements AdManager.AdCompletionListener {
    public final AD_Main activity;

    public MainStatusSaverListener(AD_Main activity){
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        this.activity.startActivity(new Intent(this.activity.activity, AD_WhatsStatusSaverActivity.class));
    }
}
