/*
 * Click handler for a cell's download button: a tap calls StatusListFragment.handleItemAction with
 * action 0, which saves a copy of the item.
 */
package app.status.ui;

import android.view.View;

import app.video.model.VideoInfo;

public class SaveClickListener implements View.OnClickListener {
    public final StatusListFragment fragment;
    public final VideoInfo item;

    public SaveClickListener(StatusListFragment fragment, VideoInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        this.fragment.handleItemAction(item, 0);
    }
}
