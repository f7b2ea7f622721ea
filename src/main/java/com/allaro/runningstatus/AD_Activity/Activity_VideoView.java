/*
 * Plays one local video with a banner ad, a title, and back and download buttons. The path and id
 * arrive as the Intent extras "path" and "id". With an empty or missing path only a toast appears;
 * otherwise the path goes to JCVideoPlayerStandard, a thumbnail is drawn from the same file, and
 * playback starts at once. onPause releases all players, and back is offered to the player before
 * the default handling.
 */
package com.allaro.runningstatus.AD_Activity;

import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.ads.AdManager;
import app.listeners.VideoBackListener;
import app.listeners.VideoDownloadListener;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Objects;

import androidx.appcompat.app.AppCompatActivity;

public class Activity_VideoView extends AppCompatActivity {
    public ImageView backButton;
    public TextView titleView;
    public ImageView downloadButton;
    public String videoPath;
    public String videoId;

    @Override
    public void onBackPressed() {
        // Back reaches the default handling only when JCVideoPlayer.backPress() returns false.
        // Otherwise the press is consumed here.
        if (!JCVideoPlayer.backPress())
            getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ad_videoview);
        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        titleView = findViewById(R.id.name);
        backButton = findViewById(R.id.backfb);
        downloadButton =findViewById(R.id.download);

        // TextUtils.isEmpty below treats both a missing extra, which arrives as null, and an empty
        // string as no path.
        videoPath = getIntent().getStringExtra("path");
        videoId = getIntent().getStringExtra("id");

        if (!TextUtils.isEmpty(videoPath))
            titleView.setText(new File(videoPath).getName());
        if (TextUtils.isEmpty(videoPath)) {
            Toast.makeText(Activity_VideoView.this, "Something Went Wrong", Toast.LENGTH_SHORT).show();
        } else {
            final JCVideoPlayerStandard player = findViewById(R.id.videoplayer);
            Object[] mObjects = new Object[1];
            mObjects[0] ="";
                // Throws NullPointerException here if the layout has no R.id.videoplayer view,
                // before setUp is reached.
                Objects.requireNonNull(player);
                LinkedHashMap<String, String> linkedHashMap = new LinkedHashMap<>();
                // The player gets the path through a one-entry LinkedHashMap under the key
                // "URL_KEY_DEFAULT".
                linkedHashMap.put("URL_KEY_DEFAULT", videoPath);
                player.setUp(linkedHashMap, 0, 0,mObjects);

            // The thumbnail is decoded from the same file at MINI_KIND size on the main thread,
            // before playback starts.
            player.thumbImageView.setImageBitmap(ThumbnailUtils.createVideoThumbnail(videoPath, MediaStore.Images.Thumbnails.MINI_KIND));

            player.startVideo();

        }

        backButton.setOnClickListener(new VideoBackListener(this));

        downloadButton.setOnClickListener(new VideoDownloadListener(this));

    }

    @Override
    public void onPause() {
        super.onPause();
        // Releasing on pause stops playback when the screen leaves the foreground; returning does
        // not restart it, because startVideo is only called from onCreate.
        JCVideoPlayer.releaseAllVideos();
    }
}
