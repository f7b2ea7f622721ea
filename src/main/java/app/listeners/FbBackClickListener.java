/*
 * Forwards a tap to the host activity's back-press handling, so the control behaves like the
 * system back key.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Main_FB_Act;

public class FbBackClickListener implements View.OnClickListener {
    public final AD_Main_FB_Act activity;

    public FbBackClickListener(AD_Main_FB_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
