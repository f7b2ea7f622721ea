/*
 * Click handler for the third intro screen: a tap asks AdManager to show an interstitial and
 * passes a ThreeIntroNavigator, whose onFinished callback opens the next screen.
 */
package app.intro.listeners;

import android.view.View;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_intro.AD_PThreeActivity;

public final class IntroThreeClickListener implements View.OnClickListener {

    public final AD_PThreeActivity activity;

    public IntroThreeClickListener(AD_PThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AdManager.getInstance(activity).showInterstitial(activity, new ThreeIntroNavigator(activity));
    }
}
