/*
 * Click handler that saves the status at this position into a folder under the external storage
 * Download directory, through the fragment's saveToDownload.
 */
package app.mediaviewer.adapters;

import android.os.Environment;
import android.view.View;

import java.io.File;

public class SaveToDownloadListener implements View.OnClickListener {
    public final StatusListFragment.StatusHolder holder;
    public final int position;

    public SaveToDownloadListener(StatusListFragment.StatusHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = holder.fragment.items.get(position).title;
        File file = new File(Environment.getExternalStorageDirectory(), "Download/WhatsSaver/");
        // Creates the folder first when it is absent; if mkdirs fails, nothing is saved and no
        // message is shown.
        if (!file.isDirectory() && !file.exists()) {
            if (file.mkdirs()) {
                holder.fragment.saveToDownload(file.getAbsolutePath() + "/", path);
            }
        } else {
            holder.fragment.saveToDownload(file.getAbsolutePath() + "/", path);
        }
    }
}
