/*
 * Saves the clicked video into a folder under external storage. On click it looks up the item's
 * path in the adapter's list by the stored position, creates the folder if needed, and passes the
 * folder path (with a trailing slash) and the video path to the adapter's saveVideo.
 */
package app.mediaviewer.adapters;

import android.os.Environment;
import android.view.View;

import java.io.File;

public class DownloadClickListener implements View.OnClickListener {
    public final VideoAdapter.ViewHolder holder;
    public final int position;

    public DownloadClickListener(VideoAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = holder.adapter.videos.get(position).path;
        File s = Environment.getExternalStorageDirectory();
        File s1 = new File(s, "Download/WhatsSaver/");
        boolean success = true;
        // The folder is created only when nothing exists at that location. If mkdirs returns
        // false, the video is not saved and no message is shown.
        if (!s1.isDirectory() && !s1.exists()) {
            success = s1.mkdirs();
            if (success) {
                holder.adapter.saveVideo(s1.getAbsolutePath() + "/", path);
            }
        }
        else {
            holder.adapter.saveVideo(s1.getAbsolutePath() + "/", path);
        }
    }
}
