/*
 * Click handler for a status grid cell that shows an interstitial and, once it ends, opens
 * ImageViewerActivity at this cell's position.
 */
package app.mediaviewer.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.ads.AdManager;
import app.mediaviewer.ImageViewerActivity;

public class OpenViewerListener implements View.OnClickListener {
    public final StatusListFragment.StatusHolder holder;
    public final int position;

    public OpenViewerListener(StatusListFragment.StatusHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        AdManager.getInstance(holder.fragment.activity)
                .showInterstitial((Activity) holder.fragment.activity,
                        new AdManager.AdCompletionListener() {
                            @Override
                            public void onFinished() {
                                // Publishing the fragment's list through the static field must
                                // happen before startActivity, because the viewer reads it in its
                                // constructor; the position sent as "id" indexes this same list.
                                StatusListFragment.images = holder.fragment.items;
                                Intent intent = new Intent(holder.fragment.activity, ImageViewerActivity.class);
                                intent.putExtra("id", position);
                                // The "flag" extra becomes the viewer's title.
                                intent.putExtra("flag", "Images");
                                holder.fragment.activity.startActivity(intent);
                            }
                        });
    }
}
