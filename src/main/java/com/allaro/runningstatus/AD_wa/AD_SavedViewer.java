/*
 * Shows one saved image or video whose location and kind arrive as the intent extras "path" and
 * "type", with a banner and an interstitial from AdManager around it. onCreate picks the branch: a
 * type containing "image" loads the path into the ImageView with Glide and hides the VideoView.
 * Any other type hides the ImageView, hands the path to the VideoView, and starts playback only
 * once the player reports it is prepared. The system back press shows an interstitial and closes
 * the screen only from that ad's completion callback.
 */
package com.allaro.runningstatus.AD_wa;

import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.bumptech.glide.Glide;

import app.ads.AdManager;

import java.util.Objects;

public class AD_SavedViewer extends AppCompatActivity {

    public ImageView imageView;
    public String videoPath;
    public String mediaType;
    public VideoView videoView;

    /**
     * finish() runs only inside onFinished, so the screen stays open until AdManager reports that
     * the interstitial flow has ended.
     */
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
        setContentView(R.layout.ad_activity_saved_viewer);
        // Preloading here, at creation, happens ahead of the showInterstitial call that the back
        // press makes later.
        AdManager.getInstance(this).preloadInterstitials(this);


        AdManager.getInstance(AD_SavedViewer.this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0],
                AdManager.fbBannerIds[0]);


        // The "Ad" label is hidden only when AdManager.ads holds the text "no id" and is shown for
        // any other value.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }


        // The launching intent must carry extras; a missing "type" leaves mediaType null, and the
        // contains check below then throws.
        Bundle extras = getIntent().getExtras();

        this.videoPath = extras.getString("path");
        this.mediaType = extras.getString("type");
        extras.getString("pack");
        this.imageView = (ImageView) findViewById(R.id.saved_image);
        this.videoView = (VideoView) findViewById(R.id.saved_video);
        // The layout's back icon finishes directly, so it skips the interstitial that the system
        // back press shows.
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                finish();
            }
        });
        // This is a substring test, so "image" and "image/jpeg" both take the image branch, while
        // "video" or any other text falls through to playback; the return keeps the image path
        // from running the video setup.
        if (this.mediaType.contains("image")) {
            this.videoView.setVisibility(View.GONE);
            Glide.with(this).load(this.videoPath).into(this.imageView);
            return;
        }
        this.imageView.setVisibility(View.GONE);
        this.videoView.setVideoURI(Uri.parse(this.videoPath));
        // The controller is attached and start is called only after preparation, so nothing plays
        // before the source is ready.
        this.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public final void onPrepared(MediaPlayer mediaPlayer) {
                AD_SavedViewer saved_viewer = AD_SavedViewer.this;
                Objects.requireNonNull(saved_viewer);
                mediaPlayer.start();
                AD_SavedViewer saved_viewer2 = AD_SavedViewer.this;
                saved_viewer2.videoView.setMediaController(new MediaController(saved_viewer2));
            }
        });
    }
}
