/*
 * Maps a click to the Instagram screen's onBackPressed, the same path the system back action
 * takes.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Main_Insta_Act;

public class MainInstaBackClickListener implements View.OnClickListener {
    public final AD_Main_Insta_Act activity;

    public MainInstaBackClickListener(AD_Main_Insta_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.onBackPressed();
    }
}
