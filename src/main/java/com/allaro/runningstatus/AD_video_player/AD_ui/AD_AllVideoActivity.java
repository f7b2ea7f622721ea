/*
 * Lists the device's videos in a swipe-to-refresh list with a banner ad above it. onCreate builds
 * the helpers and starts a VideoLoadTask. The task fetches VideoItems from MediaHelper off the
 * main thread, stores them in the shared videos field, and then either installs a
 * MixedVideoAdapter or shows the empty text. A pull to refresh runs a new task through the same
 * path. The back key goes through an interstitial before reopening Player_MainActivity.
 */
package com.allaro.runningstatus.AD_video_player.AD_ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_video_player.Player_MainActivity;

import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.player.list.MixedVideoAdapter;
import lib.media.video.player.model.VideoItem;
import lib.media.video.player.helper.MediaHelper;
import app.main.core.player.util.AllVideoBackClickListener;

public class AD_AllVideoActivity extends AppCompatActivity {

    public TextView emptyText;
    public MixedVideoAdapter videoAdapter;
    public List<VideoItem> videos;
    public MediaHelper videoProvider;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageView backButton;


    /**
     * Back starts a new Player_MainActivity in place of this screen. The hub finished itself
     * when it opened this one.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(AD_AllVideoActivity.this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(AD_AllVideoActivity.this, Player_MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_all_video);
        
        AdManager.getInstance(AD_AllVideoActivity.this).preloadInterstitials(AD_AllVideoActivity.this);
        AdManager.getInstance(AD_AllVideoActivity.this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        ((TextView) findViewById(R.id.tv_title)).setText("All Videos");

        recyclerView = findViewById(R.id.rvFolderList);
        refreshLayout = findViewById(R.id.refershLayout);
        emptyText = findViewById(R.id.txtNoData);

        // A one-column grid holds the list until data arrives. onPostExecute swaps in a
        // LinearLayoutManager when there is at least one video.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        videoProvider = new MediaHelper(this);
        new VideoLoadTask().execute();
        // The spinner is turned on by hand for the first load because no swipe started it.
        // onPostExecute turns it off in both branches.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                new VideoLoadTask().execute();
            }
        });

        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new AllVideoBackClickListener(this));

    }

    /**
     * Each load builds a new task, since an AsyncTask instance can be executed only once.
     */
    public class VideoLoadTask extends AsyncTask<String, Void, List<VideoItem>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public List<VideoItem> doInBackground(String... params) {
            videos = new ArrayList<>();
            videos.clear();
            // getVideos replaces the empty list just built, so the field ends up holding whatever
            // MediaHelper returns.
            videos = videoProvider.getVideos();
            return videos;
        }

        @Override
        public void onPostExecute(List<VideoItem> exVideos) {
            super.onPostExecute(exVideos);
            // The check reads the videos field written by doInBackground, which holds the same
            // list as exVideos. Zero items shows txtNoData instead of setting an adapter.
            if (videos.size() != 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(AD_AllVideoActivity.this));
                videoAdapter = new MixedVideoAdapter(AD_AllVideoActivity.this, videos);
                recyclerView.setAdapter(videoAdapter);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
        }
    }

}
