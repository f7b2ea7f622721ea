/*
 * Share action of MixedVideoAdapter's bottom-sheet menu: a tap passes the held video's MIME type
 * and file path to MediaHelper.shareVideo, then dismisses the dialog.
 */
package app.player.list;

import android.content.Context;
import android.view.View;

import lib.media.video.player.model.VideoItem;
import lib.media.video.player.helper.MediaHelper;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Shares the selected video and closes the dialog. */
public class MixedShareClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoItem video;
    public final BottomSheetDialog dialog;

    public MixedShareClickListener(
            MixedVideoAdapter adapter, Context context, VideoItem video, BottomSheetDialog dialog) {
        this.context = context;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MediaHelper.shareVideo(context, video.mimeType, video.path);
        // The dialog closes only after the share call returns; if shareVideo throws, it stays
        // open.
        dialog.dismiss();
    }
}
