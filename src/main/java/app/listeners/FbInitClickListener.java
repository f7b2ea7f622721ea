/*
 * Passes a tap to the activity's Facebook dialog and hands it the tapped view.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Main_FB_Act;

public class FbInitClickListener implements View.OnClickListener {
    public final AD_Main_FB_Act activity;

    public FbInitClickListener(AD_Main_FB_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.showFacebookDialog(view);
    }
}
