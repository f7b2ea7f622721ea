/*
 * On click, asks the shared AdManager to show an interstitial ad and hands it a
 * FirstStartNavCallback, which opens the next screen when the ad step finishes.
 */
package app.listeners;

import android.view.View;

import app.ads.AdManager;
import com.allaro.runningstatus.AD_Activity.AD_FirstStart;

public final class FirstStartClickListener implements View.OnClickListener {
    public FirstStartClickListener(AD_FirstStart activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        AD_FirstStart start = activity;
        FirstStartNavCallback callback = new FirstStartNavCallback(start);
        AdManager.getInstance(start).showInterstitial(start, callback);
    }
    
    public final AD_FirstStart activity;
}
