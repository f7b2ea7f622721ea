/*
 * Opens a folder's video list when its row is tapped. The tap first goes to AdManager's
 * interstitial, and the completion callback starts AD_VideoListActivity with the folder's bucket
 * and name as the "Bucket" and "name" extras.
 */
package app.player.list;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import lib.media.video.player.model.VideoFolder;

import com.allaro.runningstatus.AD_video_player.AD_ui.AD_VideoListActivity;

public class FolderClickListener implements View.OnClickListener {
    public final FolderAdapter adapter;
    public final VideoFolder video;

    public FolderClickListener(FolderAdapter adapter, VideoFolder video) {
        this.adapter = adapter;
        this.video = video;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(adapter.activity)
                .showInterstitial(adapter.activity, new AdManager.AdCompletionListener() {
                    @Override
                    public void onFinished() {
                        // With FLAG_ACTIVITY_CLEAR_TOP, if an AD_VideoListActivity is already in
                        // the task, the activities above it are finished rather than a new one
                        // being stacked over them.
                        adapter.activity.startActivity(
                                new Intent(adapter.activity, AD_VideoListActivity.class)
                                        .setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                                        .putExtra("Bucket", video.bucket)
                                        .putExtra("name", video.name)
                        );
                    }
                });
    }
}
