/*
 * Opens a viewer for a story on tap. Type 2 goes to Activity_VideoView with the first video
 * version URL, and any other type goes to Activity_View_Image with the first image candidate URL.
 */
package app.adapters;

import android.content.Intent;
import android.view.View;

import com.allaro.runningstatus.AD_Activity.Activity_VideoView;
import com.allaro.runningstatus.AD_Activity.Activity_View_Image;

import app.media.model.story.StoryImageVersion;
import app.media.model.story.StoryItem;
import app.media.model.story.StoryVideoVersion;

public class StoryOpenClickListener implements View.OnClickListener {
    public final StoryListAdapter storyAdapter;
    public final StoryItem story;

    public StoryOpenClickListener(StoryListAdapter storyAdapter, StoryItem story) {
        this.storyAdapter = storyAdapter;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        Intent intent;
        if (story.getMedia_type() == 2) {
            intent = new Intent(storyAdapter.context, Activity_VideoView.class);
            // Both screens receive the same extra keys, "path" and "id", so each reads the story's
            // URL and id under identical names.
            intent.putExtra("path", ((StoryVideoVersion) story.getVideo_versions().get(0)).getUrl());
            intent.putExtra("id", story.getId());
        } else {
            intent = new Intent(storyAdapter.context, Activity_View_Image.class);
            intent.putExtra("path", ((StoryImageVersion) story.getImage_versions2().getCandidates().get(0)).getUrl());
            intent.putExtra("id", story.getId());
        }
        storyAdapter.context.startActivity(intent);
    }
}
