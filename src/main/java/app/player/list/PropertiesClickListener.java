package app.player.list;

import android.content.Context;
import android.view.View;

import app.player.model.VideoItem;
import app.player.storage.MediaStorage;

import f.f.b.d.h.d_2;

/** Handles properties button click. */
public class PropertiesClickListener implements View.OnClickListener {
    public final Context context;
    public final VideoItem video;
    public final d_2 dialog;

    /**
     * The adapter argument is not kept. Only the context, video and dialog are used.
     */
    public PropertiesClickListener(
            TimelineAdapter adapter, Context context, VideoItem video, d_2 dialog) {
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
