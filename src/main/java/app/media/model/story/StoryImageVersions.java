package app.media.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * The image renditions of a story under "candidates".
 */
public class StoryImageVersions implements Serializable {

    @SerializedName("candidates")
    private List<StoryImageVersion> candidates;

    public List<StoryImageVersion> getCandidates() {
        return candidates;
    }
}
