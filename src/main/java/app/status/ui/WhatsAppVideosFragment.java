/*
 * Shows the .mp4 and .gif files found in the save directory as a two-column grid, with a text
 * shown in place of the grid when there are none. loadStatuses runs from onCreateView and again on
 * each pull-to-refresh. It lists the directory on the calling thread, filters names and builds
 * ItemEntry objects in an AsyncTask's background step, and in onPostExecute updates the empty text
 * and installs a new SavedItemsAdapter. The view fields bound in onCreateView must be set before
 * any load starts.
 */
package app.status.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import app.video.model.ItemEntry;
import app.video.util.SaveDirectory;
import app.mediaviewer.adapters.SavedItemsAdapter;

import java.io.File;
import java.util.ArrayList;

/**
 * Lists the saved status videos and GIFs; pulling to refresh reloads them.
 */
public class WhatsAppVideosFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener {
    public RecyclerView recyclerView;
    /**
     * A fresh list is made on every load, and each task captures the one it fills.
     */
    public ArrayList<ItemEntry> statusItems;
    public SwipeRefreshLayout refreshLayout;
    public TextView emptyText;
    /**
     * Directory path plus a trailing slash, ready for a file name to be appended.
     */
    public String saveDirectory;

    public WhatsAppVideosFragment() {
        saveDirectory = SaveDirectory.directory + "/";
    }

    /**
     * The activity argument is not used.
     */
    public WhatsAppVideosFragment(Activity activity) {

        saveDirectory = SaveDirectory.directory + "/";
    }


    @SuppressLint("WrongConstant")
    public void loadStatuses() {
        statusItems = new ArrayList<>();

        // From Android 11 on, saved statuses are read from the public Download folder.
        if (android.os.Build.VERSION.SDK_INT >= 30) {

            File imgFile = new File(saveDirectory);
            if (imgFile.exists()) {
                // A null from listFiles, for a non-directory or unreadable path, becomes an empty
                // array, which leads to the empty message.
                File[] listed = imgFile.listFiles();
                final File[] files = listed != null ? listed : new File[0];
                Log.d("Files", "Size: " + files.length);

                new AsyncTask<Void, Void, Void>() {

                    // Captured at task creation, so a refresh that replaces the field mid-scan
                    // does not redirect this task's additions.
                    final ArrayList<ItemEntry> statusItems = WhatsAppVideosFragment.this.statusItems;
                    // One-element scratch array that holds the path of the current matching file.
                    String path[] = {""};

                    @Override
                    protected Void doInBackground(Void... voids) {
                        for (int i = 0; i < files.length; i++) {
                            Log.d("Files", "FileName:" + files[i].getName());
                            // Strips the last four characters, e.g. "clip.mp4" gives "clip" and
                            // "anim.gif" gives "anim".
                            Log.d("Files", "FileName:" + files[i].getName()
                                    .substring(0, files[i].getName().length() - 4));
                            // Keeps names ending in ".mp4" or ".gif" only; the check is
                            // case-sensitive, so ".MP4" files are skipped.
                            if (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".gif")) {

                                path[0] = saveDirectory + files[i].getName();
                                // Each entry holds the full path, the title without extension, 0
                                // and a fixed package string.
                                statusItems.add(new ItemEntry(path[0],
                                        files[i].getName()
                                                .substring(0, files[i].getName().length() - 4), 0, "com.whatsapp"));

                            }
                        }


                        return null;
                    }

                    @SuppressLint("WrongConstant")
                    @Override
                    protected void onPostExecute(Void s) {
                        super.onPostExecute(s);
                        // On the main thread: no entries shows the message, and one or more hides
                        // it.
                        if (statusItems.toArray().length <= 0) {
                            emptyText.setVisibility(View.VISIBLE);
                            emptyText.setText("No Status Available...");
                        } else {
                            emptyText.setVisibility(View.GONE);
                        }
                        // A new adapter and grid layout replace the previous ones on every load.
                        recyclerView.setAdapter(new SavedItemsAdapter(getActivity(), statusItems));
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));


                    }
                }.execute();

            } else {
                // A missing directory shows the message without starting a task, leaving any
                // earlier adapter in place.
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("No Status Available...");
            }



        } else {

            // Repeats the listing, filter and display steps of the branch above.
            File imgFile = new File(saveDirectory);
            if (imgFile.exists()) {
                File[] listed = imgFile.listFiles();
                final File[] files = listed != null ? listed : new File[0];
                Log.d("Files", "Size: " + files.length);

                new AsyncTask<Void, Void, Void>() {

                    final ArrayList<ItemEntry> statusItems = WhatsAppVideosFragment.this.statusItems;
                    String path[] = {""};

                    @Override
                    protected Void doInBackground(Void... voids) {
                        for (int i = 0; i < files.length; i++) {
                            Log.d("Files", "FileName:" + files[i].getName());
                            Log.d("Files", "FileName:" + files[i].getName()
                                    .substring(0, files[i].getName().length() - 4));
                            if (files[i].getName().endsWith(".mp4") || files[i].getName().endsWith(".gif")) {

                                path[0] = saveDirectory + files[i].getName();
                                statusItems.add(new ItemEntry(path[0],
                                        files[i].getName()
                                                .substring(0, files[i].getName().length() - 4), 0, "com.whatsapp"));

                            }
                        }


                        return null;
                    }

                    @Override
                    protected void onPostExecute(Void s) {
                        super.onPostExecute(s);
                        if (statusItems.toArray().length <= 0) {
                            emptyText.setVisibility(View.VISIBLE);
                            emptyText.setText("No Status Available...");
                        } else {
                            emptyText.setVisibility(View.GONE);
                        }
                        recyclerView.setAdapter(new SavedItemsAdapter(getActivity(), statusItems));
                        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));


                    }
                }.execute();

            } else {
                emptyText.setVisibility(View.VISIBLE);
                emptyText.setText("No Status Available...");
            }
        }
        // Executes right after the task is started, so the spinner stops before the background
        // scan has finished.
        refreshLayout.setRefreshing(false);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ad_fragment_saved_video, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_status);
        refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.contentView);
        // Registered before the first load so that later pulls reach onRefresh.
        refreshLayout.setOnRefreshListener(this);
        emptyText = (TextView) view.findViewById(R.id.textView);
        recyclerView.setHasFixedSize(true);

        // Runs last, once every view field it depends on has been assigned.
        loadStatuses();
        return view;
    }

    @Override
    public void onRefresh() {
        // Each pull rebuilds the list from the directory from scratch.
        loadStatuses();

    }

}
