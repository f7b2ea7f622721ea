/*
 * Lists the videos of one media bucket, chosen by the "Bucket" intent extra, newest first, with a
 * banner ad and pull-to-refresh. onCreate starts LoadVideosTask, whose worker step queries
 * MediaStore through dataHelper's context and builds VideoItem rows with MediaHelper's formatters.
 * Its main-thread step installs a VideoListAdapter in a vertical list or shows emptyText. The
 * refresh indicator is not turned on for the first load; it appears only when the user pulls, and
 * setRefreshing(false) runs at the end of each load. A back press opens Player_MainActivity
 * through an interstitial callback.
 */
package com.allaro.runningstatus.AD_video_player.AD_ui;

import android.content.Intent;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_video_player.Player_MainActivity;

import app.ads.AdManager;
import lib.media.video.player.adapter.VideoListAdapter;
import lib.media.video.player.helper.MediaHelper;
import lib.media.video.player.helper.VideoListBackListener;
import lib.media.video.player.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

public class AD_VideoListActivity extends AppCompatActivity {

    public VideoListAdapter videoAdapter;
    public MediaHelper dataHelper;
    public TextView emptyText;
    /**
     * The worker thread writes this field twice, first an empty list and then the finished list at
     * the end of doInBackground; onPostExecute reads it.
     */
    public List<VideoItem> videos;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ImageView backButton;

    @Override
    public void onBackPressed() {
        // Leaving waits for the interstitial callback, and only then opens Player_MainActivity and
        // finishes.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(AD_VideoListActivity.this, Player_MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_video_list);

        TextView textView = findViewById(R.id.tv_title);
        textView.setText("Video Player");

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }



        // The ids are shared with the other list layouts, so this layout must define rvFolderList,
        // refershLayout and txtNoData.
        recyclerView = (RecyclerView) findViewById(R.id.rvFolderList);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refershLayout);
        emptyText = (TextView) findViewById(R.id.txtNoData);

        // This single-column grid stays until the first non-empty load swaps in a
        // LinearLayoutManager; an empty result keeps it.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        dataHelper = new MediaHelper(this);

        new LoadVideosTask().execute(new String[0]);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull runs a fresh task instance, because an AsyncTask can execute only
                // once.
                new LoadVideosTask().execute(new String[0]);
            }
        });

        backButton = this.findViewById(R.id.back);

        backButton.setOnClickListener(new VideoListBackListener(this));

    }


    public class LoadVideosTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            videos = new ArrayList();
            if (videos != null) {
                videos.clear();
            }

            AD_VideoListActivity activity = AD_VideoListActivity.this;
            MediaHelper helper = activity.dataHelper;
            // The extra is read on every load, so a refresh queries the same bucket the activity
            // was started with.
            String bucketId = activity.getIntent().getStringExtra("Bucket");
            // Videos of the bucket passed in the intent, newest first
            Cursor cursor = helper.context.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                    new String[]{"_id", "title", "_display_name", "_data", "date_modified", "duration", "resolution",
                    "_size", "mime_type"}, "bucket_id =?", new String[]{bucketId}, "date_modified DESC");
            ArrayList<VideoItem> list = new ArrayList<>();
            list.clear();
            // The getString indices follow the projection order: 0 _id, 1 title, 2 _display_name,
            // 3 _data, 4 date_modified, 5 duration, 6 resolution, 7 _size, 8 mime_type.
            // Reordering the projection means changing every index.
            while (cursor.moveToNext()) {
                VideoItem item = new VideoItem();
                item.id = cursor.getString(0);
                item.title = cursor.getString(1);
                item.displayName = cursor.getString(2);
                // name and date copy displayName and dateModified, so each pair holds the same
                // value.
                item.name = item.displayName;
                item.path = cursor.getString(3);
                // date_modified, duration and _size are read as strings and formatted by
                // MediaHelper for display; the raw values are not kept on the item.
                item.dateModified = helper.formatDate(cursor.getString(4));
                item.date = item.dateModified;
                item.duration = MediaHelper.formatDuration(cursor.getString(5));
                item.resolution = cursor.getString(6);
                item.size = helper.formatSize(cursor.getString(7));
                item.mimeType = cursor.getString(8);
                // Each row's file path is logged at error level under the "folder_path" tag.
                Log.e("folder_path", "path: " + cursor.getString(3));
                list.add(item);
            }
            // The cursor is closed only after every row has been turned into an item.
            cursor.close();
            // The list is published through the outer instance into the same field onPostExecute
            // reads, and the return below hands back that same list.
            activity.videos = list;

            return videos;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((List) obj);
            // The check uses the videos field rather than obj; in this task both are the same
            // list.
            if (videos.size() != 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(AD_VideoListActivity.this));
                videoAdapter = new VideoListAdapter(AD_VideoListActivity.this, videos);
                recyclerView.setAdapter(videoAdapter);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
            // This stops the indicator on both branches, including after a pull.
            refreshLayout.setRefreshing(false);
        }
    }
}
