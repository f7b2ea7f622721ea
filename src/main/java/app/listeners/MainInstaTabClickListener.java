/*
 * Switches the Instagram screen's pager to page 0 and sets the same tab backgrounds
 * MainInstaPageChangeListener uses for that page, so a tap and a swipe leave the tabs looking the
 * same.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_Insta_Act;

public class MainInstaTabClickListener implements View.OnClickListener {
    public final AD_Main_Insta_Act activity;

    public MainInstaTabClickListener(AD_Main_Insta_Act activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.viewPager.setCurrentItem(0);
        activity.instaView.setBackground(activity.getResources().getDrawable(R.drawable.insta_selected));
        activity.downloadView.setBackground(activity.getResources().getDrawable(R.drawable.tab_unselected));
    }
}
