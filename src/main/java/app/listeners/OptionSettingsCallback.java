/*
 * Ad-completion callback that opens AD_Setting_Act from the option activity. The option activity
 * is not finished, so pressing back on the settings screen returns to it.
 */
package app.listeners;

import android.content.Intent;

import app.ads.AdManager.AdCompletionListener;
import com.allaro.runningstatus.AD_Activity.AD_OptionActivity;
import com.allaro.runningstatus.AD_Activity.AD_Setting_Act;

public class OptionSettingsCallback implements AdCompletionListener {
    public OptionSettingsCallback(AD_OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        AD_OptionActivity activity = this.activity;
        Intent intent = new Intent(this.activity, AD_Setting_Act.class);
        activity.startActivity(intent);
    }

    public final AD_OptionActivity activity;
}
