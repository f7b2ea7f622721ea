/*
 * Sends a click on its view to the slider activity's onBackPressed, so the click behaves like the
 * system back action.
 */
package app.listeners;

import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD__FBSlider;

public class FbSliderBackClickListener implements View.OnClickListener {
    public final AD__FBSlider slider;

    public FbSliderBackClickListener(AD__FBSlider slider) {
        this.slider = slider;
    }

    @Override
    public void onClick(View view) {
        slider.onBackPressed();
    }
}
