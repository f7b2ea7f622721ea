/*
 * Properties action for the bottom sheet opened by TimelineMenuClickListener: a tap shows the held
 * video's details through MediaStorage and then closes the dialog it was built with.
 */
package app.player.list;

import android.content.Context;
import android.view.View;

import lib.media.video.player.model.VideoItem;
import app.status.saver.common.storage.MediaStorage;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Handles properties button click. */
public class PropertiesClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoItem video;
    public final BottomSheetDialog dialog;

    public PropertiesClickListener(
            TimelineAdapter adapter, Context context, VideoItem video, BottomSheetDialog dialog) {
        this.context = context;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MediaStorage.showProperties(context, video);
        // Closing happens only after showProperties returns; if that call throws, the menu stays
        // open.
        dialog.dismiss();
    }
}
