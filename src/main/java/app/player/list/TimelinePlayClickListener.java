/*
 * Plays a timeline video after the interstitial. The tap goes to AdManager, and onFinished starts
 * AD_VideoPlayerActivity with the adapter's whole list and the position captured at bind time, so
 * the player starts on that entry.
 */
package app.player.list;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import java.io.Serializable;

/** Handles item play click with interstitial ad. */
public class TimelinePlayClickListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final int position;

    public TimelinePlayClickListener(TimelineAdapter adapter, int position) {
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
                                                com.allaro.runningstatus.AD_Activity
                                                        .AD_VideoPlayerActivity.class);
                                // adapter.videos is read when the ad completes. The cast requires
                                // the list implementation to be Serializable, or it throws
                                // ClassCastException.
                                intent.putExtra("list", (Serializable) adapter.videos);
                                intent.putExtra("position", position);
                                // SINGLE_TOP hands this intent to a player already at the top of
                                // the task, so a second one is not stacked on it.
                                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                adapter.activity.startActivity(intent);
                            }
                        });
    }
}
