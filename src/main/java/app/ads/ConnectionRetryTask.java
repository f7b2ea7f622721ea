/*
 * Same one-second connectivity poll as ConnectionCheckTask, but reached through a
 * ConnectivityHost, and offline always shows the no-network dialog whatever dialogEnabled holds.
 */
package app.ads;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class ConnectionRetryTask implements Runnable {
    public final ConnectivityHost owner;

    public ConnectionRetryTask(ConnectivityHost connectivityHost) {
        owner = connectivityHost;
    }

    @Override
    public void run() {
        if (owner.splash.isOnline()) {
            owner.splash.connected = true;
            owner.statusText.setText(owner.activity.getString(R.string.retry));
        } else {
            owner.splash.noNetworkDialog.show();
            owner.splash.connected = false;
            owner.statusText.setText(owner.activity.getString(R.string.connect_internet));
        }
        // Unconditional repost, so runs continue every 1000 ms until the Runnable is removed from
        // the splash handler.
        owner.splash.handler.postDelayed(this, 1 * 1000);
    }
}
