/*
 * Forwards a tap on a whole grid cell to the owning fragment's performAction with code 0, carrying
 * the video bound to that cell.
 */
package app.status.ui;

import android.view.View;

import app.video.model.VideoInfo;

public class ItemClickListener implements View.OnClickListener {
    public final VideoInfo item;
    public final StatusVideoGridFragment.StatusAdapter adapter;

    public ItemClickListener(StatusVideoGridFragment.StatusAdapter adapter, VideoInfo item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        // 0 opens the video
        adapter.fragment.performAction(item, 0);
    }
}
