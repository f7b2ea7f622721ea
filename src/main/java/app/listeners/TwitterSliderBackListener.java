/*
 * Back handler for the slider adapter's pages. It casts the adapter's context to Activity and
 * calls onBackPressed, so a context that is not an Activity throws ClassCastException on click.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.Activity_Twitter_Slider.TwitterSliderAdapter;

public class TwitterSliderBackListener implements View.OnClickListener {
    public final TwitterSliderAdapter sliderRef;

    public TwitterSliderBackListener(TwitterSliderAdapter sliderAdapter) {
        this.sliderRef = sliderAdapter;
    }

    @Override
    public void onClick(View v) {
        ((Activity) sliderRef.context).onBackPressed();
    }
}
