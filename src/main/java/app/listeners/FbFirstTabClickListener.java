/*
 * On a tap, switches the pager to page 0 and marks the first tab button as selected and the
 * download button as unselected.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_FB_Act;

public class FbFirstTabClickListener implements View.OnClickListener {
    public final AD_Main_FB_Act activity;

    public FbFirstTabClickListener(AD_Main_FB_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(0);
        // FbPageChangeListener sets the same two backgrounds for page 0, so tapping and swiping
        // give the same look.
        this.activity.facebookButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
        this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
    }
}
