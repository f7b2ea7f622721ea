/*
 * Forwards a tap on a cell's download button to the owning fragment's performAction with code 1,
 * carrying the video bound to that cell.
 */
package app.status.ui;

import android.view.View;

import app.video.model.VideoInfo;

public class DownloadClickListener implements View.OnClickListener {
    public final VideoInfo item;
    public final StatusVideoGridFragment.StatusAdapter adapter;

    public DownloadClickListener(StatusVideoGridFragment.StatusAdapter adapter, VideoInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View v) {
        // 1 saves the video
        adapter.fragment.performAction(item,1);
    }
}
