/*
 * Polls connectivity once a second on the splash activity's handler. Online sets connected and
 * shows the retry text; offline shows the no-network dialog, clears connected and shows the
 * connect-internet text, but only while the static dialogEnabled flag is set.
 */
package app.ads;

import android.app.Activity;
import android.widget.TextView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class ConnectionCheckTask implements Runnable {
    public final Activity activity;
    public final TextView statusText;
    public final SplashActivity owner;

    public ConnectionCheckTask(SplashActivity splashActivity, TextView textView, Activity activity) {
        owner = splashActivity;
        statusText = textView;
        this.activity = activity;
    }

    @Override
    public void run() {

        if (owner.isOnline()) {
            owner.connected = true;
            statusText.setText(activity.getString(R.string.retry));
        } else {
            // With dialogEnabled false an offline check changes nothing, so connected and the
            // status text keep their last values.
            if (SplashActivity.dialogEnabled) {
                owner.noNetworkDialog.show();
                owner.connected = false;
                statusText.setText(activity.getString(R.string.connect_internet));
            }
        }
        // Reposts itself on every run, online or not; polling ends only when this Runnable is
        // removed from the handler, as onDestroy does for retryTask.
        owner.handler.postDelayed(this, 1 * 1000);
    }
}
