/*
 * Switches the WhatsApp screen's pager to page 1, highlights videoTab and resets imageTab and
 * downloadTab to the unselected background.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

public class WhatsappTabClickListener implements View.OnClickListener {
    public final AD_Whatsapp_Act activity;

    public WhatsappTabClickListener(AD_Whatsapp_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // All three tabs are set each time, so whichever tab was highlighted before is cleared.
        activity.viewPager.setCurrentItem(1);
        activity.videoTab.setBackground(activity.getResources().getDrawable(R.drawable.insta_selected));
        activity.imageTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
        activity.downloadTab.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
    }
}
