package app.mediaviewer.adapters;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class ShareVideoListener implements View.OnClickListener {
    public final VideoAdapter.ViewHolder holder;
    public final int position;

    public ShareVideoListener(VideoAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String path = holder.adapter.videos.get(position).path;
        Uri uri = Uri.parse(path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        // setPackage restricts the send to the WhatsApp package, so the chooser offers only its
        // targets.
        shareIntent.setPackage("com.whatsapp");
        shareIntent.putExtra(Intent.EXTRA_TEXT, holder.adapter.context.getResources().getString(R.string.whatsapp_share));
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        holder.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Video..."));
    }
}
