/*
 * Plays the video whose path arrives as the intent extra "video" in a VideoView with a
 * MediaController, and keeps the playback position when the activity is recreated.
 * onSaveInstanceState stores the current position under "Position" and pauses.
 * onRestoreInstanceState reads that value back into position and seeks to it, and when the player
 * becomes prepared, resumePlayback seeks there again and starts. onResume also calls start, and
 * the system back press finishes only after AdManager's interstitial completes.
 */
package com.allaro.runningstatus.AD_wa;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;

public class AD_VIdeoViewerActivity extends AppCompatActivity {
    public VideoView videoView;
    /**
     * Holds the playback offset in milliseconds; it stays 0 unless a saved state is restored.
     */
    public int position = 0;
    public String videoPath = "";

    /**
     * Example: a save at 15000 ms restores position to 15000, so preparation seeks to 15000 and
     * playback resumes there; on a fresh launch, position is 0 and the video plays from the start.
     */
    public void resumePlayback() {
        this.videoView.seekTo(this.position);
        if (this.position == 0) {
            this.videoView.start();
        } else {
            this.videoView.start();
        }
    }

    public void onBackPressed() {



        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {

                finish();

            }
        });

    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ad_activity_video_viewer);

        AdManager.getInstance(this).preloadInterstitials(this);


        // The banner uses the first entry of each of AdManager's two banner id arrays.
        AdManager.getInstance(AD_VIdeoViewerActivity.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0],
                AdManager.fbBannerIds[0]);


        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }


        this.videoView = (VideoView) findViewById(R.id.video_view);
        ((ImageView) findViewById(R.id.back)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        Intent intent = getIntent();
        // With no intent, no source is set, yet the controller and the prepared listener below are
        // still attached.
        if (intent != null) {
            this.videoPath = intent.getStringExtra("video");
            intent.getStringExtra("type");
            intent.getStringExtra("type");
            intent.getStringExtra("pack");
            this.videoView.setVideoPath(this.videoPath);
            this.videoView.start();
        }
        this.videoView.setMediaController(new MediaController(this));
        try {
            this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public final void onPrepared(MediaPlayer mediaPlayer) {
                    AD_VIdeoViewerActivity.this.resumePlayback();
                }
            });
        } catch (Exception unused) {
        }
    }

    /**
     * start() is called before super.onResume(), so returning to the foreground restarts playback.
     */
    public void onResume() {
        this.videoView.start();
        super.onResume();
    }

    public void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // This key must match the one read in onRestoreInstanceState.
        bundle.putInt("Position", this.videoView.getCurrentPosition());
        this.videoView.pause();
    }

    public void onRestoreInstanceState(Bundle bundle) {
        super.onRestoreInstanceState(bundle);
        // Bundle.getInt returns 0 when "Position" is absent, which makes playback start from the
        // beginning.
        int i = bundle.getInt("Position");
        this.position = i;
        this.videoView.seekTo(i);
    }
}
