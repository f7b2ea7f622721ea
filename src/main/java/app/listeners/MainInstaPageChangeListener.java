/*
 * Keeps the two tab backgrounds on the Instagram screen in step with the ViewPager page. Page 0
 * highlights instaView, and every other page highlights downloadView.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_Insta_Act;

public class MainInstaPageChangeListener implements ViewPager.OnPageChangeListener {
    public final AD_Main_Insta_Act activity;

    public MainInstaPageChangeListener(AD_Main_Insta_Act activity) {
        this.activity = activity;
    }

    /**
     * Scroll progress and scroll state are ignored; only a completed page selection changes the
     * tabs.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int id) {
        // Example: selecting page 1 gives downloadView the insta_selected background and instaView
        // the tab_unselected one.
        if (id == 0) {
            activity.instaView.setBackground(activity.getResources().getDrawable(R.drawable.insta_selected));
            activity.downloadView.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
        } else {
            activity.instaView.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
            activity.downloadView.setBackground(activity.getResources().getDrawable(R.drawable.insta_selected));
        }
    }
}
