/*
 * On each view creation the fragment lists the status folder on external storage and keeps the
 * .jpg and .png files as TitleHolder entries whose title is the absolute path. It then shows them
 * in two columns. The inner adapter reads the fragment's items and activity directly, and binds
 * each row with listeners built from its holder and position. The holder keeps a reference back to
 * the fragment.
 */
package app.mediaviewer.adapters;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;
import com.bumptech.glide.Glide;

import app.status.saver.common.storage.MediaStorage;
import app.video.model.TitleHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The Images tab of the status saver: the images of the WhatsApp status folder in a grid. A tap
 * opens them in ImageViewerActivity; the buttons save one to the WhatsSaver folder or share it.
 */
public class StatusListFragment extends Fragment {

    /**
     * The list ImageViewerActivity pages through; set before it opens.
     */
    public static List<TitleHolder> images;

    /**
     * Set only in onCreateView, so the adapter and saveToDownload need the view to have been
     * created first.
     */
    public Activity activity;
    public List<TitleHolder> items = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        activity = getActivity();
        View rootView = inflater.inflate(R.layout.status_main, container, false);
        RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
        // Rebuilt on every view creation, so coming back to the tab rescans the folder instead of
        // adding duplicates.
        items = new ArrayList<>();
        // listFiles returns null when the folder is missing or unreadable, hence the check below.
        // The order of the files is whatever the file system returns.
        File[] files = new File(Environment.getExternalStorageDirectory(), "WhatsApp/Media/.Statuses").listFiles();
        if (files != null) {
            for (File file : files) {
                // The suffix test is case-sensitive: photo.JPG and any .jpeg file are skipped.
                if (file.getName().endsWith(".jpg") || file.getName().endsWith(".png")) {
                    TitleHolder holder = new TitleHolder();
                    // Glide later loads the image straight from this path.
                    holder.title = file.getAbsolutePath();
                    items.add(holder);
                }
            }
        }
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.setAdapter(new StatusImageAdapter());
        return rootView;
    }

    /**
     * Copies the file at path into the folder dir through MediaStorage, using the host activity as
     * the context.
     */
    public void saveToDownload(String dir, String path) {
        MediaStorage.copyToFolder(activity, dir, path);
    }

    public class StatusImageAdapter extends RecyclerView.Adapter<StatusHolder> {

        @Override
        public StatusHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new StatusHolder(LayoutInflater.from(activity).inflate(R.layout.viewer_image_item, parent, false));
        }

        @Override
        public void onBindViewHolder(StatusHolder holder, int position) {
            // Glide loads the file path into the row's thumbnail, with the request tied to the
            // activity's lifecycle.
            Glide.with(activity).load(items.get(position).title).into(holder.image);
            // New listeners are made on every bind because a recycled holder may now show a
            // different position.
            holder.itemView.setOnClickListener(new OpenViewerListener(holder, position));
            holder.downloadButton.setOnClickListener(new SaveToDownloadListener(holder, position));
            holder.shareButton.setOnClickListener(new ShareMediaListener(holder, position));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    public class StatusHolder extends RecyclerView.ViewHolder {
        /**
         * Lets code that holds only a row get back to the fragment that created it.
         */
        public final StatusListFragment fragment = StatusListFragment.this;
        public final ImageView image, downloadButton, shareButton;

        public StatusHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.viewer_thumbnail);
            downloadButton = itemView.findViewById(R.id.viewer_download);
            shareButton = itemView.findViewById(R.id.viewer_share);
        }
    }
}
