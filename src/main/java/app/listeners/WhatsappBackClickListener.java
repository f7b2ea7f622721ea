/*
 * Forwards a tap on the WhatsApp screen's back control to the activity's back-press handling, like
 * the system back key.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

public class WhatsappBackClickListener implements View.OnClickListener {
    public final AD_Whatsapp_Act activity;

    public WhatsappBackClickListener(AD_Whatsapp_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.onBackPressed();
    }
}
