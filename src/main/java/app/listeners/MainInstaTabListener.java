/*
 * On click, moves the activity's ViewPager to page 1 and swaps the tab backgrounds: the download
 * tab gets the selected drawable and the insta tab the unselected one.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_Insta_Act;

public class MainInstaTabListener implements View.OnClickListener {
    public MainInstaTabListener(AD_Main_Insta_Act act) {
        this.activity = act;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(1);
        this.activity.instaView.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        this.activity.downloadView.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
    }

    public final AD_Main_Insta_Act activity;
}
