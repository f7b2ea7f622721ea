/*
 * Completion callback for the second intro screen: onFinished starts the next screen from the held
 * activity and picks it from the shared AdManager.extraPage value.
 */
package app.intro.listeners;

import android.content.Intent;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_intro.AD_PTwoActivity;

/**
 * Handles navigation after the interstitial ad for AD_PTwoActivity.
 */
public class TwoIntroNavigator implements AdManager.AdCompletionListener {

    public final AD_PTwoActivity activity;

    public TwoIntroNavigator(AD_PTwoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        // When extraPage is "4" the third intro screen is skipped and the option screen opens; any
        // other value leads to AD_PThreeActivity. A null extraPage throws here.
        if (AdManager.extraPage.equals("4")) {
            activity.startActivity(new Intent(activity, com.allaro.runningstatus.AD_Activity.AD_OptionActivity.class));
        } else {
            activity.startActivity(new Intent(activity, com.allaro.runningstatus.AD_intro.AD_PThreeActivity.class));
        }
    }
}
