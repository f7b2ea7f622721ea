/*
 * Starts the settings screen on a tap, building the intent from the application context rather
 * than from the activity.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Main;
import com.allaro.runningstatus.AD_Activity.AD_Setting_Act;

public class MainSettingsClickListener implements View.OnClickListener {
    public final AD_Main activity;

    public MainSettingsClickListener(AD_Main activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.startActivity(new Intent(this.activity.getApplicationContext(), AD_Setting_Act.class));
    }
}
