/*
 * Click handler that offers the status at this position to other apps through a share chooser,
 * attaching a caption from a string resource as text.
 */
package app.mediaviewer.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class ShareMediaListener implements View.OnClickListener {
    public final StatusListFragment.StatusHolder holder;
    public final int position;

    public ShareMediaListener(StatusListFragment.StatusHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The title is parsed as a URI string as it stands, not turned into a FileProvider URI, so
        // it must already be a URI the receiving app can open.
        Uri uri = Uri.parse(holder.fragment.items.get(position).title);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("image/*");
        shareIntent.putExtra("android.intent.extra.TEXT",
                holder.fragment.activity.getResources().getString(R.string.whatsapp_share));
        shareIntent.putExtra("android.intent.extra.STREAM", uri);
        holder.fragment.activity.startActivity(Intent.createChooser(shareIntent, "Share Video..."));
    }
}
