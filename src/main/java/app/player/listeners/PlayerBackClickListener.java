/*
 * Back button handler for the player screen: it calls the activity's onBackPressed, so a tap
 * behaves like the system back key, including any override in Player_MainActivity.
 */
package app.player.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_video_player.Player_MainActivity;

public final class PlayerBackClickListener implements View.OnClickListener {

    public final Player_MainActivity activity;

    public PlayerBackClickListener(Player_MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackPressed();
    }
}
