/*
 * Triggers back navigation on whichever activity hosts the clicked view. The view's context must
 * be an Activity, or the cast throws ClassCastException.
 */
package app.listeners;

import android.app.Activity;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.AD__FBSlider;

public class FbSliderHandlerBackClickListener implements View.OnClickListener {
    public final AD__FBSlider.FbSliderAdapter handler;

    public FbSliderHandlerBackClickListener(AD__FBSlider.FbSliderAdapter handler) {
        this.handler = handler;
    }

    @Override
    public void onClick(View view) {
        ((Activity) view.getContext()).onBackPressed();
    }
}
