/*
 * On a tap, shows pager page 0 and sets the backgrounds so the Twitter button appears selected and
 * the download button unselected.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Twitter_Act;

public class TwitterFirstTabClickListener implements View.OnClickListener {
    public final AD_Twitter_Act activity;

    public TwitterFirstTabClickListener(AD_Twitter_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(0);
        // Both backgrounds are set on every tap, so exactly one button stays highlighted whichever
        // was selected before.
        this.activity.twitterButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
        this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
    }
}
