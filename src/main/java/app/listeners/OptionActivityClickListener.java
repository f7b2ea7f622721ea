/*
 * On click, asks the shared AdManager to show an interstitial and passes an
 * OptionSettingsCallback, which opens the settings screen once the ad step ends.
 */
package app.listeners;

import android.view.View;

import app.ads.AdManager;
import com.allaro.runningstatus.AD_Activity.AD_OptionActivity;

public final class OptionActivityClickListener implements View.OnClickListener {
    public OptionActivityClickListener(AD_OptionActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AD_OptionActivity act = activity;
        OptionSettingsCallback l = new OptionSettingsCallback(act);
        AdManager.getInstance(act).showInterstitial(act, l);
    }
    
    public final AD_OptionActivity activity;
}
