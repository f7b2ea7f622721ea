/*
 * Builds and shows the video options bottom sheet for one timeline row. It inflates the option
 * layout into a new dialog and stores the dialog's title, share and properties views in the
 * adapter's public fields. It then wires the share and properties rows to ShareClickListener and
 * PropertiesClickListener, each of which dismisses this dialog.
 */
package app.player.list;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import lib.media.video.player.model.VideoItem;

import com.bestapps2k20.videomaker.musicvideomaker.mvmaster.mbiteffectmaster.R;

import com.google.android.material.bottomsheet.BottomSheetDialog;

/** Handles "more" button click to show the video options dialog. */
public class TimelineMenuClickListener implements View.OnClickListener {
    public final TimelineAdapter adapter;
    public final VideoItem video;
    public final int position;

    public TimelineMenuClickListener(TimelineAdapter adapter, VideoItem video, int position) {
        this.adapter = adapter;
        this.video = video;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Activity activity = adapter.activity;

        final BottomSheetDialog dialog =
                new BottomSheetDialog(activity, R.style.BottomSheetDialog);
        // requestWindowFeature must be called before setContentView, so the title bar is removed
        // first.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(true);
        dialog.setContentView(R.layout.ad_dialog_video_option);

        // findViewById finds these views only after setContentView; an ID missing from the layout
        // leaves a field null, and the setText below then throws.
        adapter.titleView =
                dialog.findViewById(R.id.tvTitle);
        adapter.shareButton =
                dialog.findViewById(R.id.llShare);
        adapter.propertiesButton =
                dialog.findViewById(R.id.llProperties);

        adapter.titleView.setText(video.name);

        adapter.shareButton.setOnClickListener(new ShareClickListener(adapter, activity, video, dialog));

        adapter.propertiesButton.setOnClickListener(
                new PropertiesClickListener(adapter, activity, video, dialog));

        dialog.show();
    }
}
