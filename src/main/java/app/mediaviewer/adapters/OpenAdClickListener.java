/*
 * Opens the display screen for a video after an interstitial ad. On click it asks the shared
 * AdManager to show the ad. Only when the completion callback fires does it publish the adapter's
 * list through the static VideoAdapter.itemList and start AD_DisplayActivity with the item's
 * position and a "Videos" flag.
 */
package app.mediaviewer.adapters;

import android.content.Intent;
import android.view.View;

import app.ads.AdManager;

import com.allaro.runningstatus.AD_wa.AD_DisplayActivity;

public class OpenAdClickListener implements View.OnClickListener {
    public final VideoAdapter.ViewHolder holder;
    public final int position;

    public OpenAdClickListener(VideoAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        AdManager.getInstance(holder.adapter.context).showInterstitial(holder.adapter.context, new AdManager.AdCompletionListener() {
            @Override
            public void onFinished() {
                // The list is handed over through a static field rather than the intent.
                VideoAdapter.itemList = holder.adapter.videos;
                Intent intent = new Intent(holder.adapter.context, AD_DisplayActivity.class);
                intent.putExtra("id", position);
                intent.putExtra("flag", "Videos");
                holder.adapter.context.startActivity(intent);
            }
        });
    }
}
