/*
 * Close handler for slider pages that calls finish on the adapter's context, cast to Activity,
 * skipping any onBackPressed override.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Insta_Slider.SliderAdapter;

public class InstaSliderCloseListener implements View.OnClickListener {
    public final SliderAdapter sliderRef;

    public InstaSliderCloseListener(SliderAdapter instaSliderAdapter) {
        this.sliderRef = instaSliderAdapter;
    }


    @Override
    public void onClick(View view) {
        ((Activity) this.sliderRef.context).finish();
    }
}
