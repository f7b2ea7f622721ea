/*
 * On a tap, shows pager page 0, highlights the image tab, and resets the download and video tabs.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

public class WhatsappFirstTabClickListener implements View.OnClickListener {
    public final AD_Whatsapp_Act activity;

    public WhatsappFirstTabClickListener(AD_Whatsapp_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(0);
        // All three tab backgrounds are set, so exactly one tab looks selected.
        // WhatsappPageChangeListener uses the same drawables for page 0.
        this.activity.imageTab.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
        this.activity.downloadTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        this.activity.videoTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
    }
}
