/*
 * Keeps the three WhatsApp tab backgrounds matched to the page the pager settles on, ignoring
 * scroll progress and scroll-state callbacks.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Whatsapp_Act;

public class WhatsappPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AD_Whatsapp_Act activity;

    public WhatsappPageChangeListener(AD_Whatsapp_Act activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 selects the image tab, page 1 the video tab, and any other index, e.g. 2, the
        // download tab.
        if (i == 0) {
            this.activity.imageTab.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
            this.activity.downloadTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
            this.activity.videoTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        } else if (i == 1) {
            // Each branch sets all three backgrounds, so a tab highlighted for an earlier page is
            // always reset.
            this.activity.videoTab.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
            this.activity.imageTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
            this.activity.downloadTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        } else {
            // The first-tab and third-tab click handlers set the same drawables for pages 0 and 2,
            // so tapping and swiping give the same look.
            this.activity.videoTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
            this.activity.imageTab.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
            this.activity.downloadTab.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
        }
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
