/*
 * Handles a tap on one file row. It first asks the shared AdManager to show an interstitial ad,
 * and only when the ad manager reports completion does it hand the row's File to the adapter's
 * FileCallback.
 */
package app.adapters;

import android.view.View;

import app.ads.AdManager;

import java.io.File;

public class FileItemClickListener implements View.OnClickListener {
    public final FileListAdapter adapter;
    public final int position;
    public final File file;

    public FileItemClickListener(FileListAdapter adapter, int position, File file) {
        this.adapter = adapter;
        this.position = position;
        this.file = file;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(adapter.context).showInterstitial(adapter.context, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // The position passed on is the one this row had when it was bound, not a value
                // looked up at tap time.
                adapter.listener.onFileReady(position, file);
            }
        });
    }
}
