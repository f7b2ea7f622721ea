package com.allaro.runningstatus.AD_video_player.AD_ui;

import android.os.Bundle;

import com.allaro.runningstatus.AD_Activity.AD_VideoPlayerActivity;

import app.main.core.player.model.BinItem;
import lib.media.video.player.model.VideoItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the private (recycle bin) videos in the video player: the bin items passed as "list"
 * become the player's items, by path and name, before the player reads them.
 */
public class AD_VideoPrivate extends AD_VideoPlayerActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        List<BinItem> binItems = (List<BinItem>) getIntent().getSerializableExtra("list");
        ArrayList<VideoItem> videos = new ArrayList<>();
        for (BinItem binItem : binItems) {
            VideoItem video = new VideoItem();
            video.path = binItem.path;
            video.title = binItem.name;
            videos.add(video);
        }
        getIntent().putExtra("list", videos);
        super.onCreate(savedInstanceState);
    }
}
