package lib.media.video.player.adapter;

import android.app.Activity;

import app.player.list.MixedVideoAdapter;
import lib.media.video.player.model.VideoItem;

import java.util.List;

/**
 * The video rows of MixedVideoAdapter for every position, with no ad row.
 */
public class VideoListAdapter extends MixedVideoAdapter {

    public VideoListAdapter(Activity activity, List<VideoItem> videos) {
        super(activity, videos);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }
}
