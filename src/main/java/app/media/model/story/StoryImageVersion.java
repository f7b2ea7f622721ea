package app.media.model.story;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One image rendition of a story.
 */
public class StoryImageVersion implements Serializable {

    @SerializedName("url")
    private String url;

    public String getUrl() {
        return url;
    }
}
