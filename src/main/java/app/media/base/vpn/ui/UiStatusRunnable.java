/*
 * Writes one fixed message into the activity's connectText when run. Because it touches a view, it
 * has to run on the UI thread, for example posted to a Handler on the main looper.
 */
package app.media.base.vpn.ui;

import com.allaro.runningstatus.AD_connect.AD_activities.UIActivity;

/**
 * Shows a status message in the screen's status text.
 */
public final class UiStatusRunnable implements Runnable {
    public final UIActivity activity;
    public final String message;

    public UiStatusRunnable(UIActivity activity, String message) {
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void run() {
        activity.connectText.setText(message);
    }
}
