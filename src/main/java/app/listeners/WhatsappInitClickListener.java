/*
 * Hands a tap to the WhatsApp activity's open-WhatsApp dialog and passes along the tapped view.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

public class WhatsappInitClickListener implements View.OnClickListener{
    public final AD_Whatsapp_Act activity;

    public WhatsappInitClickListener(AD_Whatsapp_Act activity){
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.showOpenWhatsappDialog(view);
    }
}
