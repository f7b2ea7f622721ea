/*
 * Keeps two tab buttons in step with the ViewPager; only onPageSelected acts, and the two scroll
 * callbacks are left empty.
 */
package app.listeners;

import androidx.viewpager.widget.ViewPager;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Twitter_Act;

public class TwitterPageChangeListener implements ViewPager.OnPageChangeListener {
    public TwitterPageChangeListener(AD_Twitter_Act act) {
        this.activity = act;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float offset, int offsetPixels) {
    }

    @Override
    public void onPageSelected(int pos) {
        // Page 0 gives the twitter button the selected drawable and the download button the
        // unselected one. Every other index, including any page beyond 1, does the reverse.
        if (pos == 0) {
            this.activity.twitterButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
            this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        } else {
            this.activity.twitterButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
            this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
        }
    }

    public final AD_Twitter_Act activity;
}
