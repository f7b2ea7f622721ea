/*
 * Click handler for the second intro screen: a tap asks AdManager to show an interstitial and
 * passes a TwoIntroNavigator, whose onFinished callback opens the next screen.
 */
package app.intro.listeners;

import android.view.View;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_intro.AD_PTwoActivity;

public final class IntroTwoClickListener implements View.OnClickListener {

    public final AD_PTwoActivity activity;

    public IntroTwoClickListener(AD_PTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdManager.getInstance(activity).showInterstitial(activity, new TwoIntroNavigator(activity));
    }
}
