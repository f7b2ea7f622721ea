package app.player.list;

import android.content.Context;
import android.view.View;

import app.player.model.VideoItem;
import app.player.storage.MediaHelper;

import f.f.b.d.h.d_2;

/** Handles share button click. */
public class ShareClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoItem video;
    public final d_2 dialog;

    /**
     * The adapter argument is not kept. Only the context, video and dialog are used.
     */
    public ShareClickListener(
            TimelineAdapter adapter, Context context, VideoItem video, d_2 dialog) {
        this.context = context;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MediaHelper.shareVideo(context, video.mimeType, video.path);
        // The options dialog closes once the share request has been made.
        dialog.dismiss();
    }
}
