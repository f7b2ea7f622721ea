/*
 * Keeps the two tab buttons' backgrounds matched to the page the pager lands on; scroll progress
 * and scroll-state callbacks are ignored.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_FB_Act;

public class FbPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AD_Main_FB_Act activity;

    public FbPageChangeListener(AD_Main_FB_Act activity){
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int i, float f, int i2) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page 0 highlights the first button. Any other index, e.g. 1, highlights the download
        // button, and both backgrounds are set on every change so only one looks selected.
        if (i == 0) {
            this.activity.facebookButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
            this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
            return;
        }
        this.activity.facebookButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }
}
