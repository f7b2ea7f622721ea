/*
 * Forwards a tap on the image screen's back control to the activity's back-press handling, like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_WhatsappAct_Image;

public class ImageBackClickListener implements View.OnClickListener {
    public final AD_WhatsappAct_Image activity;

    public ImageBackClickListener(AD_WhatsappAct_Image activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
