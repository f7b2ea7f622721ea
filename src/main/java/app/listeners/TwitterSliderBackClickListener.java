/*
 * Routes a click to the Twitter slider activity's onBackPressed, giving the view the same effect
 * as system back.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.Activity_Twitter_Slider;

public class TwitterSliderBackClickListener implements View.OnClickListener {
    public final Activity_Twitter_Slider slider;

    public TwitterSliderBackClickListener(Activity_Twitter_Slider slider) {
        this.slider = slider;
    }

    @Override
    public void onClick(View view) {
        slider.onBackPressed();
    }
}
