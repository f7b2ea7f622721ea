package app.player.list;

import android.content.Context;
import android.view.View;

import app.player.model.VideoItem;
import app.player.storage.MediaStorage;

import f.f.b.d.h.d_2;

/** Show media properties. */
public class MixedPropertiesClickListener implements View.OnClickListener {
    /**
     * Used by MixedVideoAdapter's options dialog. The adapter argument is not kept.
     */
    public final Context context;
    public final VideoItem video;
    public final d_2 dialog;

    public MixedPropertiesClickListener(
            MixedVideoAdapter adapter, Context context, VideoItem video, d_2 dialog) {
        this.context = context;
        this.video = video;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        MediaStorage.showProperties(context, video);
        // The options dialog closes after the properties are requested.
        dialog.dismiss();
    }
}
