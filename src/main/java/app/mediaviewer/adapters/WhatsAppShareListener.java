package app.mediaviewer.adapters;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

public class WhatsAppShareListener implements View.OnClickListener {
    public final VideoAdapter.ViewHolder holder;
    public final int position;

    public WhatsAppShareListener(VideoAdapter.ViewHolder holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        boolean appInstalled = false;
        // getApplicationInfo throws NameNotFoundException when the package is absent. The empty
        // catch leaves appInstalled false, which selects the toast branch.
        try {
            holder.adapter.context.getPackageManager().getApplicationInfo("com.whatsapp", 0);
            appInstalled = true;
        }
        catch (PackageManager.NameNotFoundException e) { }

        if (appInstalled) {
            String path = holder.adapter.videos.get(position).path;
            Uri uri = Uri.parse(path);
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.setType("video/*");
            shareIntent.setPackage("com.whatsapp");
            shareIntent.putExtra(Intent.EXTRA_TEXT, holder.adapter.context.getResources().getString(R.string.whatsapp_share));
            shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
            holder.adapter.context.startActivity(Intent.createChooser(shareIntent, "Share Video..."));
        } else {
            Toast.makeText(holder.adapter.context, holder.adapter.context.getResources().getString(R.string.install_app_first), Toast.LENGTH_SHORT).show();
        }
    }
}
