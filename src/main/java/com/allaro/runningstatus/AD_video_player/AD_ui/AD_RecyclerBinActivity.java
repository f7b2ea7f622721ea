/*
 * Shows the files in the hidden .mx_private folder on external storage as a recycle bin list, with
 * native and banner ads. onCreate loads a bin image into the txtNoData view and starts a
 * RecycleBinLoadTask. The task reads the folder off the main thread into BinItems, then either
 * sets a PrivateVideoAdapter or reveals the bin image as the empty state. Swipe refresh repeats
 * the load, and back passes through an interstitial to a new Player_MainActivity.
 */
package com.allaro.runningstatus.AD_video_player.AD_ui;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_video_player.Player_MainActivity;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdManager;
import app.player.list.PrivateVideoAdapter;
import app.main.core.player.model.BinItem;
import lib.media.video.player.helper.MediaHelper;
import app.main.core.player.util.RecycleBinBackClickListener;

public class AD_RecyclerBinActivity extends AppCompatActivity {

    public PrivateVideoAdapter binAdapter;
    public List<BinItem> binFiles;
    public MediaHelper folderProvider;
    public SwipeRefreshLayout refreshLayout;
    public RecyclerView recyclerView;
    public ImageView binImage, backButton;


    /**
     * Back starts a new Player_MainActivity in place of this screen.
     */
    @Override
    public void onBackPressed() {
        AdManager.getInstance(this).showInterstitial(AD_RecyclerBinActivity.this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(AD_RecyclerBinActivity.this, Player_MainActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_recycler_bin);
        
        AdManager.getInstance(AD_RecyclerBinActivity.this).preloadInterstitials(AD_RecyclerBinActivity.this);
        AdManager.getInstance(AD_RecyclerBinActivity.this).showNative(findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(AD_RecyclerBinActivity.this).showBanner(findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);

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

        recyclerView = findViewById(R.id.rvFolderList);
        refreshLayout = findViewById(R.id.refershLayout);
        // The view with id txtNoData is an ImageView here and serves as the empty-bin picture, not
        // a text label.
        binImage = findViewById(R.id.txtNoData);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        folderProvider = new MediaHelper(this);
        // Glide fills the empty-state image with the bin drawable, center-cropped, and uses the
        // same drawable as its placeholder.
        Glide.with(this)
                .load(R.drawable.bin)
                .centerCrop()
                .placeholder(R.drawable.bin)
                .into(binImage);

        ((TextView) findViewById(R.id.tv_title)).setText("Recycle Bin");


        new RecycleBinLoadTask().execute();
        // The indicator is switched on for the first load. onPostExecute switches it off after
        // either outcome.
        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                new RecycleBinLoadTask().execute();
            }
        });


        backButton = (ImageView) findViewById(R.id.back);
        backButton.setOnClickListener(new RecycleBinBackClickListener(this));

    }

    /**
     * A new task is built per load because an AsyncTask can run only once. It hides the bin image
     * before reading and chooses between the list and the image afterwards.
     */
    public class RecycleBinLoadTask extends AsyncTask<String, Void, List<BinItem>> {
        @Override
        public void onPreExecute() {
            super.onPreExecute();
            binImage.setVisibility(View.GONE);
        }

        @Override
        public List<BinItem> doInBackground(String... params) {
            binFiles = new ArrayList<>();
            binFiles.clear();
            // Lists the files kept in the hidden private folder
            ArrayList<BinItem> list = new ArrayList<>();
            // The folder path is the external storage root plus "/.mx_private/". For example, a
            // root of /sdcard gives /sdcard/.mx_private/.
            StringBuffer buffer = new StringBuffer().append(Environment.getExternalStorageDirectory().getAbsolutePath())
                    .append("/.mx_private/");
            File[] files = new File(buffer.toString()).listFiles();
            // listFiles returns null when the folder is missing or is not a directory. In that
            // case the list stays empty and the bin image appears.
            if (files != null) {
                for (File file : files) {
                    BinItem item = new BinItem();
                    item.path = file.getPath();
                    item.name = file.getName();
                    // dateModified holds the last-modified time as milliseconds since the epoch,
                    // in decimal text. A file whose time cannot be read gives "0".
                    item.dateModified = String.valueOf(file.lastModified());
                    // Each path found is written to the log at error level under the folder_path
                    // tag.
                    Log.e("folder_path", "path: " + file.getPath());
                    list.add(item);
                }
            }
            binFiles = list;
            return binFiles;
        }

        @Override
        public void onPostExecute(List<BinItem> exFolder) {
            super.onPostExecute(exFolder);
            // The branch reads binFiles, the field that doInBackground set to the same list as
            // exFolder. The list gets a LinearLayoutManager only when it has entries.
            if (binFiles.size() != 0) {
                recyclerView.setLayoutManager(new LinearLayoutManager(AD_RecyclerBinActivity.this));
                binAdapter = new PrivateVideoAdapter(AD_RecyclerBinActivity.this, binFiles);
                recyclerView.setAdapter(binAdapter);
            } else {
                binImage.setVisibility(View.VISIBLE);
            }
            refreshLayout.setRefreshing(false);
        }
    }

}
