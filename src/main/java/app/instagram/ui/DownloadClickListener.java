/*
 * Forwards a click to the owning FbDownloadFragment's startDownload, which validates the entered
 * link and starts the fetch.
 */
package app.instagram.ui;

import android.view.View;

public class DownloadClickListener implements View.OnClickListener {

    final public FbDownloadFragment owner;

    public DownloadClickListener(FbDownloadFragment fbDownloadFragment) {
        this.owner = fbDownloadFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.startDownload();
    }
}
