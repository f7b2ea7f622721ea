/*
 * Properties action of the bottom-sheet menu built by MixedVideoAdapter: a tap shows the held
 * video's properties through MediaStorage, then dismisses the menu dialog it was built with.
 */
package app.player.list;

import android.content.Context;
import android.view.View;

import lib.media.video.player.model.VideoItem;
import app.status.saver.common.storage.MediaStorage;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Show media properties. */
public class MixedPropertiesClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoItem video;
    public final BottomSheetDialog dialog;

    public MixedPropertiesClickListener(
            MixedVideoAdapter adapter, Context context, VideoItem video, BottomSheetDialog dialog) {
        this.context = context;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MediaStorage.showProperties(context, video);
        // Dismissal runs after showProperties returns; if that call throws, the menu stays open.
        dialog.dismiss();
    }
}
