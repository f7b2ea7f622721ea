/*
 * Closes the activity held as the slider adapter's context by calling finish directly, without
 * going through onBackPressed. That context must be an Activity, or the cast fails.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.Activity_Twitter_Slider;

public class TwitterSliderFinishClickListener implements View.OnClickListener {
    public final Activity_Twitter_Slider.TwitterSliderAdapter handler;

    public TwitterSliderFinishClickListener(Activity_Twitter_Slider.TwitterSliderAdapter handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        ((Activity) handler.context).finish();
    }
}
