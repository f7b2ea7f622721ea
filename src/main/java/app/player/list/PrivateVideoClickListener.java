/*
 * Opens the private video player for a tapped row. The click goes to AdManager's interstitial, and
 * onFinished starts AD_VideoPrivate with the adapter's full BinItem list under "list" and the row
 * index under "position".
 */
package app.player.list;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoPrivate;

import java.io.Serializable;

public class PrivateVideoClickListener implements View.OnClickListener {
    public final PrivateVideoAdapter adapter;
    public final int position;

    public PrivateVideoClickListener(PrivateVideoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(adapter.activity)
                .showInterstitial(
                        adapter.activity,
                        new AdManager.AdCompletionListener() {
                            @Override
                            public void onFinished() {
                                Intent intent =
                                        new Intent(
                                                adapter.activity,
                                                AD_VideoPrivate.class);
                                // adapter.videos is read when the ad finishes, not at bind time.
                                // The cast needs a Serializable list class, or it throws
                                // ClassCastException.
                                intent.putExtra("list", (Serializable) adapter.videos);
                                intent.putExtra("position", position);
                                // SINGLE_TOP makes an AD_VideoPrivate already at the top of the
                                // task receive this intent, so no second instance is created.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                adapter.activity.startActivity(intent);
                            }
                        });
    }
}
