/*
 * Click handler that calls the slider activity's onBackPressed, so the tap follows that activity's
 * back handling.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Insta_Slider;

public class SliderBackListener implements View.OnClickListener {
    public SliderBackListener(AD_Insta_Slider insta) {
        this.activity = insta;
    }

    @Override
    public void onClick(View v) {
        this.activity.onBackPressed();
    }

    public final AD_Insta_Slider activity;
}
