/*
 * Gson maps one story's JSON onto these fields. A reader checks getMedia_type first and then takes
 * its URL either from the video list or from the image candidates.
 */
package app.media.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * One story: media_type 2 is a video (video_versions), any other an image (image_versions2).
 */
public class StoryItem implements Serializable {

    @SerializedName("id")
    private String id;

    @SerializedName("media_type")
    private int media_type;

    @SerializedName("video_versions")
    private List<StoryVideoVersion> video_versions;

    /**
     * The image renditions sit one level deeper, in StoryImageVersions.getCandidates, while the
     * videos form a plain list.
     */
    @SerializedName("image_versions2")
    private StoryImageVersions image_versions2;

    public String getId() {
        return id;
    }

    public int getMedia_type() {
        return media_type;
    }

    public List<StoryVideoVersion> getVideo_versions() {
        return video_versions;
    }

    public StoryImageVersions getImage_versions2() {
        return image_versions2;
    }
}
