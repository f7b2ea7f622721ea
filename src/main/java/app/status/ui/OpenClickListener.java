/*
 * Click handler for a status cell: a tap calls StatusListFragment.handleItemAction with action 1,
 * which shows an interstitial and then opens the item in the viewer.
 */
package app.status.ui;

import android.view.View;

import app.video.model.VideoInfo;

public class OpenClickListener implements
        View.OnClickListener {
    public final StatusListFragment fragment;
    public final VideoInfo item;

    public OpenClickListener(StatusListFragment fragment, VideoInfo item) {
        this.fragment = fragment;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        this.fragment.handleItemAction(item, 1);

    }
}
