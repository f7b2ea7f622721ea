/*
 * Runs after the ad step and picks the next screen from AdManager.extraPage: the value "1" opens
 * AD_OptionActivity, and any other value opens AD_SecondStart_Act. The current activity is not
 * finished, so it stays on the back stack beneath the new screen.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdManager;
import app.ads.AdManager.AdCompletionListener;
import com.allaro.runningstatus.AD_Activity.AD_FirstStart;
import com.allaro.runningstatus.AD_Activity.AD_OptionActivity;
import com.allaro.runningstatus.AD_Activity.AD_SecondStart_Act;

public class FirstStartNavCallback implements AdCompletionListener {
    public FirstStartNavCallback(AD_FirstStart activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        AD_FirstStart activity;
        Intent intent;
        // equals is called on extraPage itself, so a null extraPage throws NullPointerException
        // here.
        if (AdManager.extraPage.equals("1")) {
            activity = this.activity;
            intent = new Intent(this.activity, AD_OptionActivity.class);
        } else {
            activity = this.activity;
            intent = new Intent(this.activity, AD_SecondStart_Act.class);
        }
        activity.startActivity(intent);
    }

    public final AD_FirstStart activity;
}
