/*
 * Loads VideoItem entries from MediaHelper.getTimelineItems and shows them in a two-column grid,
 * with native and banner ad slots, a label spinner and pull-to-refresh. onCreate builds the views,
 * starts LoadTimelineTask and turns on the refresh indicator. The task fills the shared
 * timelineItems field on a worker thread, then on the main thread either installs a
 * TimelineAdapter or shows emptyText, and stops refreshing. Spinner selections reuse
 * timelineItems, so they do nothing until a load has assigned it. A back press runs an
 * interstitial first and opens Player_MainActivity only from its completion callback.
 */
package com.allaro.runningstatus.AD_video_player.AD_ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.allaro.runningstatus.AD_video_player.Player_MainActivity;

import app.ads.AdManager;
import app.player.list.TimelineAdapter;
import lib.media.video.player.helper.MediaHelper;
import lib.media.video.player.helper.TimelineBackListener;
import lib.media.video.player.model.VideoItem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AD_TIme_Line_Activity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {
    public ImageView backButton;
    public TimelineAdapter timelineAdapter;
    public MediaHelper dataHelper;
    /**
     * Assigned on the worker thread by LoadTimelineTask and read on the main thread by
     * onPostExecute and onItemSelected; it stays null until the first load runs.
     */
    public List<VideoItem> timelineItems;
    public ArrayList<Object> mArrayList = new ArrayList<>();

    public TextView emptyText;
    public SwipeRefreshLayout refreshLayout;
    public Spinner spinner;
    /**
     * These are only the spinner's labels; no code here maps them to dates or compares them with
     * item dates.
     */
    public String[] monthNames = {"Oct, 2021", "Jan, 2021", "Feb, 2021", "March, 2021",
            "April, 2021", "May, 2021", "June, 2021",
            "July, 2021", "Aug, 2021", "Sep, 2021"};

    public RecyclerView recyclerView;

    @Override
    public void onBackPressed() {
        // Player_MainActivity replaces this screen only from the interstitial callback, so leaving
        // waits for onFinished.
        AdManager.getInstance(this).showInterstitial(this, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                Intent intent = new Intent(AD_TIme_Line_Activity.this, Player_MainActivity.class);
                startActivity(intent);
                finish();

            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ad_activity_time_line);
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        TextView textView = findViewById(R.id.tv_title);
        textView.setText("Time List");

        spinner = findViewById(R.id.spinner);
        spinner.setOnItemSelectedListener(this);

        AdManager.getInstance(this).preloadInterstitials(this);
        // Each ad slot uses index 0 of its admob and fb id arrays, so those arrays must hold at
        // least one entry.
        AdManager.getInstance(this).showNative((ViewGroup) findViewById(R.id.native_container), AdManager.admobNativeIds[0], AdManager.fbNativeIds[0]);
        AdManager.getInstance(this).showBanner((ViewGroup) findViewById(R.id.banner_container), AdManager.admobBannerIds[0], AdManager.fbBannerIds[0]);
        // The "no id" value in AdManager.ads hides the txt_ad label; any other value shows it.
        if (AdManager.ads.equals("no id")) {
            findViewById(R.id.txt_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_ad).setVisibility(View.VISIBLE);
        }

        // The same rule applies to the native label, driven by AdManager.adsNative.
        if (AdManager.adsNative.equals("no id")) {
            findViewById(R.id.txt_n_ad).setVisibility(View.GONE);
        } else {
            findViewById(R.id.txt_n_ad).setVisibility(View.VISIBLE);
        }

        recyclerView = this.findViewById(R.id.rvFolderList);
        refreshLayout = this.findViewById(R.id.refershLayout);
        emptyText = this.findViewById(R.id.txtNoData);

        // This is the initial two-column grid; onPostExecute and onItemSelected replace the layout
        // manager each time they fill the list.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        dataHelper = new MediaHelper(this);

        // The first load starts before the refresh listener is attached; setRefreshing(true) below
        // shows the indicator for this load, and onPostExecute clears it.
        new LoadTimelineTask().execute(new String[0]);

        refreshLayout.setRefreshing(true);
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public final void onRefresh() {
                // Each pull creates a new task, because an AsyncTask instance can execute only
                // once.
                new LoadTimelineTask().execute(new String[0]);
            }
        });

        ArrayAdapter adapter = new ArrayAdapter(this, android.R.layout.simple_spinner_item, monthNames);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);

        backButton = this.findViewById(R.id.back);
        backButton.setOnClickListener(new TimelineBackListener(this));
    }


    /**
     * The selected position i is not read. Every selection made after timelineItems is assigned,
     * including the one Spinner reports once its adapter is set, rebuilds the grid in reversed
     * layout order over a shuffled copy of timelineItems.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        ((TextView) adapterView.getChildAt(0)).setTextColor(Color.WHITE);
        // The field is read once into a local, so the null check and the copy see the same list
        // even if a load reassigns timelineItems meanwhile.
        List<VideoItem> current = timelineItems;
        if (current == null) {
            return;
        }
        // Shuffling a copy leaves timelineItems in the order the helper returned it.
        List<VideoItem> items = new ArrayList<VideoItem>(current);
        // With reverseLayout true, the grid fills from the bottom, so the first item of the
        // shuffled list sits at the bottom.
        recyclerView.setLayoutManager(new GridLayoutManager(AD_TIme_Line_Activity.this, 2, GridLayoutManager.VERTICAL, true));
        timelineAdapter = new TimelineAdapter(this, items);
        Collections.shuffle(items);
        recyclerView.setAdapter(timelineAdapter);
        timelineAdapter.notifyDataSetChanged();

    }


    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }


    /**
     * This is an inner, non-static task, so it writes the activity's fields directly. onPreExecute
     * runs on the main thread, doInBackground on a worker thread, and onPostExecute back on the
     * main thread.
     */
    public class LoadTimelineTask extends AsyncTask {

        @Override
        public void onPreExecute() {
            super.onPreExecute();
            emptyText.setVisibility(View.GONE);
        }

        @Override
        public Object doInBackground(Object[] objArr) {
            timelineItems = new ArrayList();
            timelineItems.clear();
            // The helper's list itself becomes the field, so whatever it returns is what
            // onPostExecute and onItemSelected see.
            timelineItems = dataHelper.getTimelineItems();

            for (int i = 0; i < timelineItems.size(); i++) {
                try {
                    String date = timelineItems.get(i).dateModified;
                    // Always ends in a NullPointerException, which is only logged
                    throw null;
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
            }
            // The same list is returned and kept in the field; onPostExecute reads the field, not
            // this return value.
            return timelineItems;
        }

        @Override
        public void onPostExecute(Object obj) {
            super.onPostExecute((List) obj);
            // An empty result shows emptyText, which onPreExecute hid. A non-empty one builds a
            // fresh adapter in the default top-down grid, which undoes the reversed layout a
            // spinner selection may have set.
            if (timelineItems.size() != 0) {
                recyclerView.setLayoutManager(new GridLayoutManager(AD_TIme_Line_Activity.this, 2));
                timelineAdapter = new TimelineAdapter(AD_TIme_Line_Activity.this, timelineItems);
                recyclerView.setAdapter(timelineAdapter);
            } else {
                emptyText.setVisibility(View.VISIBLE);
            }
            // This runs on both branches and ends the indicator started in onCreate or by a pull.
            refreshLayout.setRefreshing(false);
        }
    }
}
