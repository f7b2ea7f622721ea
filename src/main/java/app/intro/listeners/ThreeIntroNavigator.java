/*
 * Completion callback for the third intro screen: when AdManager calls onFinished, it starts
 * AD_OptionActivity from the held activity. Both branches of the extraPage check name that same
 * screen, so extraPage does not change the destination. It must still not be null, or the equals
 * call throws NullPointerException.
 */
package app.intro.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_intro.AD_PThreeActivity;

/**
 * Handles navigation after the interstitial ad for AD_PThreeActivity.
 */
public class ThreeIntroNavigator implements AdManager.AdCompletionListener {

    public final AD_PThreeActivity activity;

    public ThreeIntroNavigator(AD_PThreeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        if (AdManager.extraPage.equals("5")) {
            activity.startActivity(new Intent(activity, com.allaro.runningstatus.AD_Activity.AD_OptionActivity.class));
        } else {
            activity.startActivity(new Intent(activity, com.allaro.runningstatus.AD_Activity.AD_OptionActivity.class));
        }
    }
}
