/*
 * Loads video folders from MediaHelper.getFolders and shows them in a vertical list, with native
 * and banner ads and pull-to-refresh. onCreate starts LoadFoldersTask, which fetches the folders
 * on a worker thread. Back on the main thread, the task installs a FolderAdapter or shows
 * emptyLayout, then stops the refresh indicator. The folder list and adapter are static, so they
 * outlive this activity and are shared with any other instance; onDestroy drops the adapter only
 * while this screen still shows it. A back press leads to Player_MainActivity from an
 * interstitial's completion callback.
 */
package com.allaro.runningstatus.AD_video_player.AD_ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_video_player.Player_MainActivity;

import app.ads.AdManager;
import app.player.list.FolderAdapter;
import lib.media.video.player.helper.FolderBackListener;
import lib.media.video.player.helper.MediaHelper;
import lib.media.video.player.model.VideoFolder;

import java.util.ArrayList;
import java.util.List;

public class AD_VideoFolderActivity extends AppCompatActivity {

    /**
     * This field is static and replaced on every non-empty load, so other code can reach it
     * through the class while a folder screen shows it.
     */
    public static FolderAdapter folderAdapter;
    /**
     * It holds the result of the first getFolders call in each load, while the list on screen
     * comes from a second call.
     */
    public static ArrayList<VideoFolder> folders;
    public ImageView backButton;
    public LinearLayout emptyLayout;
    public MediaHelper dataHelper;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;

    @Override
    public void onBackPressed() {
        // Back goes to Player_MainActivity only after the interstitial callback completes, and this
        // screen closes then.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(AD_VideoFolderActivity.this, Player_MainActivity.class);
                startActivity(intent);
                finish();
            }

        });

    }

    @Override
    protected void onDestroy() {
        // The identity check protects a newer instance: if another folder screen has since loaded
        // and replaced the static adapter, that adapter is left in place.
        if (recyclerView != null && recyclerView.getAdapter() == folderAdapter) {
            folderAdapter = null;
        }
        super.onDestroy();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_video_folder);

        AdManager.getInstance(this).preloadInterstitials(this);
        AdManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

        // The "no id" sentinel hides the matching ad label, and any other value shows it; the
        // native label below follows the same rule.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }
        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }

        recyclerView = this.findViewById(R.id.rvFolderList);
        refreshLayout = this.findViewById(R.id.refershLayout);
        emptyLayout = this.findViewById(R.id.llImpty);
        dataHelper = new MediaHelper(this);
        TextView textView = findViewById(R.id.tv_title);
        textView.setText("Video Folder");

        // This is the first load; setRefreshing(true) below shows the indicator until
        // onPostExecute clears it.
        new LoadFoldersTask().execute(new String[0]);

        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                new LoadFoldersTask().execute(new String[0]);
            }
        });
        backButton = this.findViewById(R.id.back);
        backButton.setOnClickListener(new FolderBackListener(this));
    }

    public class LoadFoldersTask extends AsyncTask {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            emptyLayout.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            // The previous static list is cleared before it is replaced, which also empties it for
            // anything still holding that same list.
            ArrayList<VideoFolder> arrayList = folders;
            if (arrayList != null) {
                arrayList.clear();
            }
            folders = dataHelper.getFolders();
            // getFolders is called again here rather than returning folders, and onPostExecute
            // displays this second result.
            return dataHelper.getFolders();

        }

        @Override
        public void onPostExecute(Object obj) {
            List<VideoFolder> listFolders = (List<VideoFolder>) obj;
            super.onPostExecute(listFolders);
            // An empty result reveals emptyLayout, which onPreExecute hides again at the start of
            // the next load.
            if (listFolders.size() != 0) {
                AD_VideoFolderActivity.this.recyclerView.setLayoutManager(new LinearLayoutManager(AD_VideoFolderActivity.this));
                folderAdapter = new FolderAdapter(AD_VideoFolderActivity.this, listFolders);
                AD_VideoFolderActivity.this.recyclerView.setAdapter(folderAdapter);
            } else {
                emptyLayout.setVisibility(View.VISIBLE);
            }
            // This stops the indicator on both branches.
            refreshLayout.setRefreshing(false);
        }
    }
}
