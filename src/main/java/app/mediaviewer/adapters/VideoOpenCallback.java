/*
 * Runs after an interstitial finishes and opens AD_SavedViewer for a saved video. It passes the
 * entry's title as "path", its path as "pack", and "video" as "type", and otherwise matches
 * ImageOpenCallback.
 */
package app.mediaviewer.adapters;

import android.content.Intent;

import com.allaro.runningstatus.AD_wa.AD_SavedViewer;

import app.ads.AdManager;
import app.video.model.ItemEntry;

public class VideoOpenCallback implements AdManager.AdCompletionListener {
    public final SavedItemsAdapter.SavedItemViewHolder holder;
    public final ItemEntry item;

    public VideoOpenCallback(SavedItemsAdapter.SavedItemViewHolder holder, ItemEntry item) {
        this.holder = holder;
        this.item = item;
    }

    @Override
    public void onFinished() {
        Intent intent = new Intent(holder.outer().context, AD_SavedViewer.class);
        intent.putExtra("path", item.title);
        intent.putExtra("type", "video");
        intent.putExtra("pack", item.path);
        holder.outer().context.startActivity(intent);
    }
}
