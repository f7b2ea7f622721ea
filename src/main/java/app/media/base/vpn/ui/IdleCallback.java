package app.media.base.vpn.ui;

import com.allaro.runningstatus.AD_connect.AD_activities.UIActivity;

import app.ads.AdManager;

/**
 * After the interstitial shown on return to idle, the figures on the screen are brought up to
 * date.
 */
public final class IdleCallback implements AdManager.AdCompletionListener {
    public final UIActivity activity;

    public IdleCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.updateStats();
    }
}
