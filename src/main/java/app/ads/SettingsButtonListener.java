/*
 * Click handler on the splash screen. When the activity is connected it fires onClosed if
 * dialogEnabled is set and onSuccess otherwise; when offline it opens the system settings screen
 * instead.
 */
package app.ads;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;

public class SettingsButtonListener implements View.OnClickListener {
    public final SplashActivity owner;

    public final AdCallback callback;

    public SettingsButtonListener(SplashActivity splashActivity, AdCallback adCallback) {
        owner = splashActivity;
        callback = adCallback;
    }

    @Override
    public void onClick(View view) {
        if (owner.connected) {
            if (SplashActivity.dialogEnabled) {
                callback.onClosed();
            } else if (!SplashActivity.dialogEnabled) {
                callback.onSuccess();
            }
        } else {
            // Launched for a result from the splash activity with request code 0.
            owner.startActivityForResult(new Intent(
                    Settings.ACTION_SETTINGS), 0);
        }
    }
}
