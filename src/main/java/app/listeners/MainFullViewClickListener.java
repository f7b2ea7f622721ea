/*
 * Forwards a click to the full-view activity's onBackButtonClick and passes the clicked view
 * along.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Main_Full_Act;

public class MainFullViewClickListener implements View.OnClickListener {
    public final AD_Main_Full_Act activity;

    public MainFullViewClickListener(AD_Main_Full_Act activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        activity.onBackButtonClick(view);
    }
}
