package app.media.base.vpn.ui;

import com.allaro.runningstatus.AD_connect.AD_activities.UIActivity;

import app.ads.AdManager;

/**
 * After the interstitial shown on connect, the figures on the screen are brought up to date.
 */
public final class ConnectedCallback implements AdManager.AdCompletionListener {
    public final UIActivity activity;

    public ConnectedCallback(UIActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFinished() {
        activity.updateStats();
    }
}
