/*
 * On a tap, shows pager page 1 and swaps the backgrounds so the download button appears selected
 * and the Twitter button unselected.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Twitter_Act;

public class TwitterSecondTabClickListener implements View.OnClickListener {
    public final AD_Twitter_Act activity;

    public TwitterSecondTabClickListener(AD_Twitter_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(1);
        // Both are set each time, so the result does not depend on which tab was highlighted
        // before.
        this.activity.twitterButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
    }
}
