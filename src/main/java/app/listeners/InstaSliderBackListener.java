/*
 * Back-button handler for slider pages. It reaches the activity through the adapter's context
 * field and calls onBackPressed; the cast throws ClassCastException when that context is not an
 * Activity.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD_Insta_Slider.SliderAdapter;

public class InstaSliderBackListener implements View.OnClickListener {
    public final SliderAdapter sliderRef;

    public InstaSliderBackListener(SliderAdapter instaSliderAdapter) {
        this.sliderRef = instaSliderAdapter;
    }


    @Override
    public void onClick(View view) {
        ((Activity) this.sliderRef.context).onBackPressed();
    }
}
