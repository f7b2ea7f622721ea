/*
 * On a tap, shows pager page 2, highlights the download tab, and resets the image and video tabs.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

public class WhatsappThirdTabClickListener implements View.OnClickListener{
    public final AD_Whatsapp_Act activity;

    public WhatsappThirdTabClickListener(AD_Whatsapp_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(2);
        this.activity.videoTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        this.activity.imageTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        // These backgrounds match what WhatsappPageChangeListener sets for page 2, so tapping the
        // tab and swiping to it look the same.
        this.activity.downloadTab.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
    }
}
