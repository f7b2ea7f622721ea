/*
 * On a tap, selects pager page 1 and swaps the backgrounds so the download button shows as
 * selected and the first button as unselected.
 */
package app.listeners;

import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_Activity.AD_Main_FB_Act;

public class FbSecondTabClickListener implements View.OnClickListener {
    public final AD_Main_FB_Act activity;

    public FbSecondTabClickListener(AD_Main_FB_Act activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        this.activity.viewPager.setCurrentItem(1);
        // These are the same drawables FbPageChangeListener sets for page 1.
        this.activity.facebookButton.setBackground(this.activity.getResources().getDrawable(R.drawable.tab_unselected));
        this.activity.downloadButton.setBackground(this.activity.getResources().getDrawable(R.drawable.insta_selected));
    }
}
