/*
 * Downloads one story's media on tap. The file is named "story_<id>" plus ".mp4" for media type 2,
 * or ".png" for any other type, and the download is skipped when that file already exists.
 */
package app.adapters;

import android.view.View;
import android.widget.Toast;

import java.io.File;

import app.media.model.story.StoryImageVersion;
import app.media.model.story.StoryItem;
import app.media.model.story.StoryVideoVersion;
import app.utils.AppUtils;

public class StoryDownloadClickListener implements View.OnClickListener {
    public final StoryListAdapter storyAdapter;
    public final StoryItem story;

    public StoryDownloadClickListener(StoryListAdapter storyAdapter, StoryItem story) {
        this.storyAdapter = storyAdapter;
        this.story = story;
    }

    @Override
    public void onClick(View v) {
        if (story.getMedia_type() == 2) {
            // The target is stored on the adapter's shared downloadFile field, so each tap
            // overwrites the previous value. Example: id 42 with type 2 gives instaDownloadPath +
            // "/story_42.mp4".
            storyAdapter.downloadFile = new File(AppUtils.instaDownloadPath + "/story_" + story.getId() + ".mp4");
        } else {
            storyAdapter.downloadFile = new File(AppUtils.instaDownloadPath + "/story_" + story.getId() + ".png");
        }
        if (storyAdapter.downloadFile.exists()) {
            Toast.makeText(storyAdapter.context, "Already Download", Toast.LENGTH_SHORT).show();
        } else {
            // Takes the first video version or the first image candidate, so that list must hold
            // at least one entry. The file name passed here matches the one checked above.
            if (story.getMedia_type() == 2) {
                AppUtils.download(((StoryVideoVersion) story.getVideo_versions().get(0)).getUrl(), AppUtils.instaDownloadDir, storyAdapter.context, new StringBuilder("story_").append(story.getId()).append(".mp4").toString());
            } else {
                AppUtils.download(((StoryImageVersion) story.getImage_versions2().getCandidates().get(0)).getUrl(), AppUtils.instaDownloadDir, storyAdapter.context, new StringBuilder("story_").append(story.getId()).append(".png").toString());
            }
        }
    }
}
